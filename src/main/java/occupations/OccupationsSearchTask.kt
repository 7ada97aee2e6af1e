package occupations

import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.feature.account.ui.presentation.presenters.occupation.KYCOccupationsListPresenter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the presenter's next page of occupations for its search query and hands it to the list: in place of
 * the list shown when [replace], after it otherwise.
 */
class OccupationsSearchTask(
    private val presenter: KYCOccupationsListPresenter,
    private val replace: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeApiCall { presenter.api.searchOccupations(presenter.searchQuery, presenter.page) }
        presenter.isLoading = false
        if (result is ApiResult.Success) {
            presenter.page++
            presenter.isLastPage = result.value.lastPage
        }
        val view = presenter.occupationsView ?: return
        view.hideProgress()
        if (result is ApiResult.Success) view.showOccupations(result.value.occupations, replace) else view.showError()
    }
}
