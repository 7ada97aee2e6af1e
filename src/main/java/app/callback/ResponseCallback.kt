package app.callback

import callbacks.ApiCallback
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException

/** A request's answer as a reply ([onSuccess]) or an error message ([onError]), whichever way the request failed. */
abstract class ResponseCallback : ApiCallback<Any>() {

    override fun onSuccess(response: Any) {}

    open fun onError(errorMsg: String) {}

    override fun onApiError(bvApiException: BvApiException) = onError(bvApiException.message.orEmpty())

    override fun onNetworkError(networkConnectionException: NetworkConnectionException) =
        onError(networkConnectionException.message.orEmpty())
}
