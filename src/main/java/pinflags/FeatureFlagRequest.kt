package pinflags

import callbacks.ApiCallback
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.feature.flags.FeatureFlag
import timber.log.Timber

/**
 * The PIN lock's log-out answer: with the app's feature switches ([featureFlag]) as the caller
 * hands them, a logged-out answer goes to [onLoggedOut]; a failure is only logged.
 */
class FeatureFlagRequest(val featureFlag: FeatureFlag, private val onLoggedOut: (Any?) -> Any?) : ApiCallback<Any?>() {

    override fun onSuccess(t: Any) {
        onLoggedOut(t)
    }

    override fun onApiError(bvApiException: BvApiException) {
        Timber.e(bvApiException)
    }

    override fun onNetworkError(networkConnectionException: NetworkConnectionException) {
        Timber.e(networkConnectionException)
    }
}
