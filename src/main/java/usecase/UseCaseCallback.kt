package usecase

import callbacks.ApiCallback
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException

/**
 * A use case's answer handed to two functions: the result to [success], any failure (the server's
 * refusal or no answer) to [failure].
 */
class UseCaseCallback<T>(private val success: (T) -> Any?, private val failure: (Exception) -> Any?) : ApiCallback<T>() {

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
