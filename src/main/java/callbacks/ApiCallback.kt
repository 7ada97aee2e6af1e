package callbacks

import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import io.reactivex.observers.DisposableSingleObserver

/**
 * A request's answer: [onSuccess] with the result; a failed answer from the server goes to
 * [onApiError], and any other failure (no answer) to [onNetworkError].
 */
abstract class ApiCallback<T> : DisposableSingleObserver<T>() {

    abstract fun onApiError(bvApiException: BvApiException)

    abstract fun onNetworkError(networkConnectionException: NetworkConnectionException)

    override fun onError(e: Throwable) {
        when (e) {
            is BvApiException -> onApiError(e)
            is NetworkConnectionException -> onNetworkError(e)
            else -> onNetworkError(NetworkConnectionException(e))
        }
    }
}
