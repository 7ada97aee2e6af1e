package cameraimpl

import androidx.camera.core.CameraControl
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter

/** A camera's controls as a capture's steps use them; [torch] turns the flash light on and off through CameraX. */
class CameraController(val control: CameraControl) {
    val torch = Torch()

    inner class Torch {
        /** Turns the torch on or off; [completer] completes when CameraX has done it (or fails as CameraX does). */
        @Suppress("UNCHECKED_CAST")
        fun setState(completer: CallbackToFutureAdapter.Completer<Any>, on: Boolean) =
            Futures.propagate(control.enableTorch(on), completer as CallbackToFutureAdapter.Completer<Void>)
    }

    /** A capture session's hold on the camera's controls. */
    class SessionHolder(val controller: CameraController)
}
