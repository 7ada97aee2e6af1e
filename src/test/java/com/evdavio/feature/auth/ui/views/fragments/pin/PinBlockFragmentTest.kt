/*
 * Drives a PinBlockFragment's call-to-action through four PinBlockState variants and records which
 * callbacks fire in one shared list. A BalanceSource over the test application holds the
 * biometrics flag the first two presses change. Each press replaces the fragment's state and then
 * invokes MultiActionFunction(fragment, 2) with Unit.
 */
package com.evdavio.feature.auth.ui.views.fragments.pin

import app.banner.compose.MultiActionFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.BalanceSource

@RunWith(RobolectricTestRunner::class)
class PinBlockFragmentTest {

    @Test
    fun theCallToActionSwitchesBiometricsResetsOrSkips() {
        val store = BalanceSource(RuntimeEnvironment.getApplication())
        val calls = mutableListOf<String>()
        val fragment = PinBlockFragment()
        fun press(cta: PinBlockState.Cta) {
            // The trailing lambda records the value it receives, so a null result appears as
            // "result null" in the list.
            fragment.state = PinBlockState(cta, { calls += "success" }, { calls += "cancel" }, store) { calls += "result $it" }
            MultiActionFunction(fragment, 2)(Unit)
        }

        press(PinBlockState.Cta(isBiometric = true))
        // The default passed is the opposite of the expected value, so the assertion only passes
        // if the flag was actually written.
        assertTrue(store.getBoolean("BIOMETRICS_ENABLED", false))
        press(PinBlockState.Cta(isReset = true))
        // Here the default is true, so false can only come from a stored value.
        assertFalse(store.getBoolean("BIOMETRICS_ENABLED", true))
        press(PinBlockState.Cta(isSkip = true))
        press(PinBlockState.Cta())

        assertEquals(listOf("success", "result null", "success", "cancel", "success"), calls)
    }
}
