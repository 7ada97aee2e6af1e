/*
 * Fetches navigation widgets from the repository and folds the returned Result into a sealed
 * outcome, so callers branch with a when instead of unwrapping the Result.
 */
package app.navigation3

import app.navigationdata.NavigationRepository
import com.evdavio.apiclient.data.models.navigation.NavigationWidgetModel
import javax.inject.Inject

class GetNavigationItemsUseCase @Inject constructor(
    private val repository: NavigationRepository,
) {
    suspend operator fun invoke(): GetNavigationItemsResult {
        return repository.fetchNavigationWidgets().fold(
            onSuccess = {
                GetNavigationItemsResult.Success(result = it)
            },
            onFailure = {
                GetNavigationItemsResult.Failure(error = it.message)
            }
        )
    }

    sealed interface GetNavigationItemsResult {
        data class Success(val result: List<NavigationWidgetModel>) : GetNavigationItemsResult
        data class Failure(val error: String?) : GetNavigationItemsResult
    }
}
