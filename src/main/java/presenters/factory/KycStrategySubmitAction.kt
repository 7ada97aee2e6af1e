/*
 * Suspends on the submit call for the strategy's id, then, if a view is still attached, either
 * removes that strategy's card or shows the error.
 */
package presenters.factory

import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.feature.account.ui.presentation.presenters.AccountVerificationPresenter
import com.evdavio.pgate.data.models.PushGatewayKYCStrategyV2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Submits one identity check; once the server takes it, its card leaves the screen. */
class KycStrategySubmitAction(
    private val presenter: AccountVerificationPresenter,
    private val strategy: PushGatewayKYCStrategyV2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeApiCall { presenter.api.submitKycStrategy(strategy.id) }
        // A screen detached while the call ran gets nothing.
        val view = presenter.view ?: return
        // The card removed is the strategy object this action was built with, not anything from
        // the response.
        when (result) {
            is ApiResult.Success -> view.removeStrategy(strategy)
            is ApiResult.Failure -> view.showError()
        }
    }
}
