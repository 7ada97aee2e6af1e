/*
 * Checks that GetNavigationItemsUseCase converts the repository's Result into its own result type.
 * Widgets pass through on success, and a failure keeps only the exception's message.
 */
package app.navigation3

import app.navigationdata.NavigationRepository
import com.evdavio.apiclient.data.models.navigation.NavigationWidgetModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetNavigationItemsUseCaseTest {

    /**
     * Builds a use case over a repository whose fetch returns the given Result unchanged.
     */
    private fun useCase(result: Result<List<NavigationWidgetModel>>) = GetNavigationItemsUseCase(object : NavigationRepository {
        override suspend fun fetchNavigationWidgets() = result
    })

    @Test
    fun widgetsOrTheFailuresMessage() = runBlocking {
        val widgets = listOf(NavigationWidgetModel())
        assertEquals(GetNavigationItemsUseCase.GetNavigationItemsResult.Success(widgets), useCase(Result.success(widgets))())
        assertEquals(
            GetNavigationItemsUseCase.GetNavigationItemsResult.Failure("offline"),
            useCase(Result.failure(IllegalStateException("offline")))()
        )
    }
}
