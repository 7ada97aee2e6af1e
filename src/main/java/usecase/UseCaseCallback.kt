package usecase

import callbacks.ApiCallback
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException

/**
 * A use case's answer handed to two functions: the result to [success], any failure (the server's
 * refusal or no answer) to [failure].
 */
class UseCaseCallback<T>(private val success: (T) -> Any?, private val failure: (Exception) -> Any?) : ApiCallback<T>() {

    /** The same, where the caller also tells its pairs apart by a [kind] that the answer doesn't need. */
    constructor(success: (T) -> Any?, failure: (Exception) -> Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : this(success, failure)

    override fun onSuccess(t: T & Any) {
        success(t)
    }

    override fun onApiError(bvApiException: BvApiException) {
        failure(bvApiException)
    }

    override fun onNetworkError(networkConnectionException: NetworkConnectionException) {
        failure(networkConnectionException)
    }
}
