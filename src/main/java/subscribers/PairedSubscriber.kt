package subscribers

import callbacks.ApiCallback
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException

/**
 * A request's answer handed to a pair of functions: the result to [success], any failure (the server's refusal
 * or no answer) to [failure]; [kind] tells the pairs apart.
 */
class PairedSubscriber<T>(
    private val success: (T) -> Any?,
    private val failure: (Exception) -> Any?,
    val kind: Int,
) : ApiCallback<T>() {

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
