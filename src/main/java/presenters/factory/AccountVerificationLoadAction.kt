/*
 * Fetches the verification screen's texts and then its identity checks, one call after the other,
 * and only once both have returned updates the attached view with both results or with one error.
 */
package presenters.factory

import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.feature.account.domain.data.mapper.mapToEntity
import com.evdavio.feature.account.ui.presentation.presenters.AccountVerificationPresenter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the screen's texts and the account's open identity checks, and hands them, or the failure, to the screen. */
class AccountVerificationLoadAction(
    private val presenter: AccountVerificationPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The strategies are requested only after the texts call returns, so the load takes the
        // time of both calls.
        val texts = safeApiCall { presenter.api.getKycTranslations() }
        val result = safeApiCall { presenter.api.getKycStrategies() }
        // The view is read only after both calls end, so a screen detached meanwhile drops both
        // results and its progress is left as it was.
        val view = presenter.view ?: return
        view.showProgress(false)
        // If either call fails, the one error is shown even when the other succeeded; null
        // strategies show as an empty list.
        if (texts is ApiResult.Success && result is ApiResult.Success) {
            view.showStatus(texts.value.mapToEntity())
            view.showStrategies(result.value.kycStrategies.orEmpty().toList())
        } else {
            view.showError()
        }
    }
}
