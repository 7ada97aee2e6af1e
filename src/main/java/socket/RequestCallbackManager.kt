package socket

import com.evdavio.core.api.push.WebSocketService

/** The push socket's request callbacks over [service]; the binding registers the manager as its own [callback]. */
class RequestCallbackManager(@JvmField val service: WebSocketService) {
    var callback: RequestCallbackManager? = null
        private set

    fun setCallback(callback: RequestCallbackManager) {
        this.callback = callback
    }
}
