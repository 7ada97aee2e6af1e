/*
 * Tests the open-bets badge flow. It starts at 0, and for a signed-in user adds the repository's
 * count and then each update's delta.
 */
package bottombar.domain

import com.evdavio.bottombar.data.BottomBarRepository
import com.evdavio.bottombar.data.model.BottomBarItem
import com.evdavio.core.accountmanager.AccountManagerProxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OpenBetsCountCoroutineTest {

    /**
     * The fake returns a fixed count result. updatesFor records each user whose update flow was
     * requested, and updates arrive as 1, -2, 1.
     */
    private class Repository(val count: Result<Int>) : BottomBarRepository {
        val updatesFor = mutableListOf<String>()
        override suspend fun getItems() = Result.success(emptyList<BottomBarItem>())
        override suspend fun getOpenBetsCount() = count
        override fun flowOpenBetsCountUpdates(userId: String): Flow<Int> = flowOf(1, -2, 1).also { updatesFor += userId }
    }

    /**
     * Collects everything the coroutine emits through OpenBetsCountUseCase, for the given session
     * and repository.
     */
    private fun counts(proxy: AccountManagerProxy, repository: Repository) =
        runBlocking { flow { OpenBetsCountCoroutine(OpenBetsCountUseCase(proxy, repository))(this) }.toList() }

    @Test
    fun theBadgeStartsAtZeroThenFollowsTheSignedInUsersCountAndItsUpdates() {
        val repository = Repository(Result.success(3))
        val proxy = AccountManagerProxy()
        // With no one signed in, only the initial 0 is emitted.
        assertEquals(listOf(0), counts(proxy, repository))

        proxy.signIn("ann")
        // Once signed in, the badge starts at 0, then shows the count 3, then adds 1, -2 and 1,
        // giving 4, 2 and 3.
        assertEquals(listOf(0, 3, 4, 2, 3), counts(proxy, repository))
        // Updates were requested once, for the signed-in user "ann".
        assertEquals(listOf("ann"), repository.updatesFor)

        val failing = Repository(Result.failure(RuntimeException("offline")))
        // When the count fails, only 0 is emitted and no update flow is requested.
        assertEquals(listOf(0), counts(proxy, failing))
        assertEquals(emptyList<String>(), failing.updatesFor)
    }
}
