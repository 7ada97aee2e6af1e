package upload

import java.io.IOException

/** Where a [ResultCallback] hands a network request's outcome on to be handled. */
interface ReceiverSink {
    fun handleResult(key: String?, cmd: Int, e: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
