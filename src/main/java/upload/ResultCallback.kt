package upload

import java.io.IOException

/** Told the outcome of a network request: its key, status code, the failure if any, the body and headers. */
interface ResultCallback {
    fun onResult(key: String?, cmd: Int, e: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
