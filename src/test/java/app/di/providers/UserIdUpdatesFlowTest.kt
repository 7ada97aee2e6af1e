/*
 * Maps a flow of AccountSession values through UserIdUpdatesFlow and checks that each session
 * yields one string: the user's id when the status is LOGGED_IN and an empty string otherwise.
 */
package app.di.providers

import com.evdavio.core.accountmanager.AccountSession
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class UserIdUpdatesFlowTest {
    @Test
    fun emitsTheUserIdWhileLoggedInAndEmptyOtherwise() {
        val account = AccountSession.Account("GBP")
        val loggedIn = AccountSession(AccountSession.User("42"), account, AccountSession.Status.LOGGED_IN)
        // A logged-out session that still carries an id must not leak it.
        val loggedOut = AccountSession(AccountSession.User("42"), account, AccountSession.Status.LOGGED_OUT)

        // flowOf completes after three items, so toList returns and runBlocking ends.
        val ids = runBlocking { UserIdUpdatesFlow(flowOf(loggedIn, loggedOut, loggedIn)).toList() }

        // Three sessions give three items, so no session is dropped or merged with its neighbour.
        assertEquals(listOf("42", "", "42"), ids)
    }
}
