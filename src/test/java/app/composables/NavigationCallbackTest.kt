/*
 * Checks that NavigationCallback sends CashierEvent.Idle for kind 1 and SignupAction.Back for kind
 * 2 to the supplied handler, recorded in call order.
 */
package app.composables

import app.callbacks2.CashierEvent
import app.signup.ui.SignupAction
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationCallbackTest {

    @Test
    fun theCashierGoesIdleAndTheSignupGoesBack() {
        val sent = mutableListOf<Any?>()
        val onEvent = { event: Any? -> sent += event }

        NavigationCallback(onEvent, 1)()
        NavigationCallback(onEvent, 2)()

        assertEquals(listOf(CashierEvent.Idle, SignupAction.Back), sent)
    }
}
