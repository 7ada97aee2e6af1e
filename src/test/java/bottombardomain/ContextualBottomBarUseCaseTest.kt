/*
 * Tests that the contextual bottom bar recounts the My Bets item when a user signs in. The
 * collector signs in as soon as it sees a signed-out emission, and the test checks the counts on
 * the first four bars.
 */
package bottombardomain

import com.evdavio.bottombar.data.BottomBarRepository
import com.evdavio.bottombar.data.model.BottomBarItem
import com.evdavio.core.accountmanager.AccountManagerProxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.LocalStorage

@RunWith(RobolectricTestRunner::class)
class ContextualBottomBarUseCaseTest {

    @Test
    fun theMyBetsItemCountsTheOpenBetsAnewOnASignIn() {
        val repository = object : BottomBarRepository {
            // The second item is My Bets, so it is the one expected to carry a count.
            override suspend fun getItems() = Result.success(listOf(BottomBarItem("SPORTS", "Sports"), BottomBarItem(BottomBarItem.MY_BETS, "My Bets")))
            override suspend fun getOpenBetsCount() = Result.success(2)
            override fun flowOpenBetsCountUpdates(userId: String) = flowOf(1)
        }
        val proxy = AccountManagerProxy()
        val useCase = ContextualBottomBarUseCase(repository, BottomBarItemsUseCase(repository, proxy, LocalStorage(RuntimeEnvironment.getApplication())))

        // The first emission seen while signed out triggers a sign-in. take(4) ends the otherwise
        // open-ended stream.
        val bars = runBlocking { useCase().onEach { if (!proxy.currentSession().isLoggedIn()) proxy.signIn("7") }.take(4).toList() }

        // My Bets shows 0 and 0 around the sign-in, then the fetched 2, then 3 after the update
        // adds 1.
        assertEquals(listOf(0, 0, 2, 3), bars.map { it[1].count })
        // The other item never gets a count.
        assertEquals(listOf(null), bars.map { it[0].count }.distinct())
    }
}
