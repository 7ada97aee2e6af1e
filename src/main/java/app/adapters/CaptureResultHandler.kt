package app.adapters

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

/** Takes what an image reader's listener ([CallbackAdapter]) got for a capture: the latest image, or why there is none. */
interface CaptureResultHandler {
    fun onImageAcquired(image: ImageProxy)

    fun onError(error: ImageCaptureException)
}
