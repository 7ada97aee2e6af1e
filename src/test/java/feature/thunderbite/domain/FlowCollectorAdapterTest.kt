/*
 * Checks that FlowCollectorAdapter maps a flow of AccountSession values to a flow of booleans, one
 * per session and in order: LOGGED_IN gives true and LOGGED_OUT gives false.
 */
package feature.thunderbite.domain

import com.evdavio.core.accountmanager.AccountSession
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowCollectorAdapterTest {

    @Test
    fun accountSessionsBecomeTheirSignedInFlags() = runBlocking {
        val signedIn = AccountSession(AccountSession.User("bob"), AccountSession.Account("GBP", "bob"), AccountSession.Status.LOGGED_IN)
        val signedOut = AccountSession(AccountSession.User(""), AccountSession.Account("GBP"), AccountSession.Status.LOGGED_OUT)
        assertEquals(listOf(true, false), FlowCollectorAdapter(flowOf(signedIn, signedOut), 0).toList())
    }
}
