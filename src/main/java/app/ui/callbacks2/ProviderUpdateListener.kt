/*
 * An ApiCallback for the multiplication-factor request whose three outcomes each write one
 * AppLogger line and do nothing else.
 */
package app.ui.callbacks2

import callbacks.ApiCallback
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.feature.jalvedor.domain.data.models.MultiplicationFactorModel
import logging.AppLogger

/** The answer to the betslip's multiplication-factor request: it is logged, and a failure too. */
class ProviderUpdateListener : ApiCallback<MultiplicationFactorModel>() {

    /**
     * On success, the factor is joined as text to a fixed label.
     */
    override fun onSuccess(t: MultiplicationFactorModel) {
        AppLogger.log("multiplication factor " + t.factor)
    }

    /**
     * API and network failures both log the exception under the same label, so only the exception
     * type tells them apart.
     */
    override fun onApiError(bvApiException: BvApiException) {
        AppLogger.log(bvApiException, "multiplication factor")
    }

    override fun onNetworkError(networkConnectionException: NetworkConnectionException) {
        AppLogger.log(networkConnectionException, "multiplication factor")
    }
}
