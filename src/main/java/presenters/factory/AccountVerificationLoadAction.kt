package presenters.factory

import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.feature.account.ui.presentation.presenters.AccountVerificationPresenter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the account's open identity checks and hands them, or the failure, to the screen. */
class AccountVerificationLoadAction(
    private val presenter: AccountVerificationPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeApiCall { presenter.api.getKycStrategies() }
        val view = presenter.view ?: return
        view.showProgress(false)
        when (result) {
            is ApiResult.Success -> view.showStrategies(result.value.kycStrategies.orEmpty().toList())
            is ApiResult.Failure -> view.showError()
        }
    }
}
