/*
 * Checks ThunderbiteViewModel. loadGame fetches the link for the state's gameId through the use
 * case, the repository and an in-test API that looks the id up in a map, and an unknown id sets
 * the error flag and clears loading. The other tests call small function objects that take the
 * view model and its class, and check which panels they toggle and which actions they send on the
 * view model's action channel.
 */
package app.auth.validation

import actions.BetslipAction
import actions.NavigationAction
import com.evdavio.core.accountmanager.AccountManagerProxy
import cta.CtaNavigator
import com.evdavio.feature.thunderbite.domain.ThunderbiteApi
import com.evdavio.feature.thunderbite.domain.ThunderbiteGame
import feature.thunderbite.domain.AccountManagerUseCase
import feature.thunderbite.domain.ThunderbiteUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.ThunderbiteRepository

@RunWith(RobolectricTestRunner::class)
class ThunderbiteViewModelTest {
    /**
     * Game id to link; getValue throws NoSuchElementException for any id not in the map, and that
     * is how an unknown game reaches the error path.
     */
    private var games = mapOf("g1" to "https://games.test/g1")

    private val viewModel = ThunderbiteViewModel(
        AccountManagerUseCase(AccountManagerProxy()),
        ThunderbiteUseCase(ThunderbiteRepository(object : ThunderbiteApi {
            override suspend fun getGame(gameId: String) = ThunderbiteGame(games.getValue(gameId))
        })),
        CtaNavigator(),
    )

    /**
     * The view model's class, passed to each function object below.
     */
    private val owner = ThunderbiteViewModel::class.java

    @Test
    fun theGamesPageLoadsAndAnUnknownGameShowsTheError() {
        // The id to load is put into the ui state before loadGame.
        viewModel.mutableUiState.value = viewModel.uiState.value.copy(gameId = "g1")
        viewModel.loadGame()
        // Runs the work posted on the main looper, so the state is read after the load ends.
        ShadowLooper.idleMainLooper()
        assertEquals("https://games.test/g1", viewModel.uiState.value.thunderbiteLink)
        assertFalse(viewModel.uiState.value.error)

        viewModel.mutableUiState.value = viewModel.uiState.value.copy(gameId = "none")
        viewModel.loadGame()
        ShadowLooper.idleMainLooper()
        // "none" is not in the map, so getGame throws, error is true and loading is false.
        assertTrue(viewModel.uiState.value.error)
        assertFalse(viewModel.uiState.value.loading)
    }

    @Test
    fun theScreensButtonsToggleTheInfoAndConfirmationPanels() {
        // The first call opens the confirmation panel, with info hidden.
        ContainsSpecialCharsCheck(0, viewModel, owner, "", "", 0).invoke()
        assertEquals(false to true, viewModel.uiState.value.let { it.isInfoVisible to it.isConfirmationVisible })

        // This call shows the info panel and hides the confirmation.
        PasswordLengthCheck(0, viewModel, owner, "", "", 0, 0).invoke()
        assertEquals(true to false, viewModel.uiState.value.let { it.isInfoVisible to it.isConfirmationVisible })

        ContainsSpecialCharsCheck(0, viewModel, owner, "", "", 0).invoke()
        // With confirmation shown again, this call closes it.
        ContainsDigitsCheck(0, viewModel, owner, "", "", 0).invoke()
        assertFalse(viewModel.uiState.value.isConfirmationVisible)
    }

    @Test
    fun loginSendsTheOpenAction() {
        ContainsUppercaseCheck(0, viewModel, owner, "", "", 0).invoke()

        // tryReceive takes a waiting action without suspending, and getOrNull is null if none was
        // sent.
        assertEquals(NavigationAction.Open(null), viewModel.actions.tryReceive().getOrNull())
    }

    @Test
    fun theGamePagesOutcomesGoToTheBetslip() {
        // The outcome ids, passed as a list of Long, arrive in an AddOutcomes action.
        CasinoHomeFunction(1, viewModel, owner, "addToJalvedor", "", 0, 0).invoke(listOf(5L, 6L))

        assertEquals(BetslipAction.AddOutcomes(mutableListOf(5L, 6L)), viewModel.actions.tryReceive().getOrNull())
    }
}
