/*
 * Checks which event SelectCallback sends through its handler for each variant. Variant 0 sends
 * UnlockBiometric, and the sampled other variants, 1 and 5, send CashierEvent.Idle.
 */
package app.composables

import app.callbacks2.CashierEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SelectCallbackTest {

    /**
     * Runs one callback, asserts that invoking it yields Unit, and returns the events it sent.
     */
    private fun eventsSentBy(variant: Int): List<Any?> {
        val sent = mutableListOf<Any?>()
        val result = SelectCallback({ e: Any? -> sent += e }, variant).invoke()
        assertSame(Unit, result)
        return sent
    }

    @Test
    fun variantZeroSendsUnlockBiometric() {
        assertEquals(listOf(SecuritySettingsEvent.UnlockBiometric), eventsSentBy(0))
    }

    @Test
    fun anyOtherVariantSendsCashierIdle() {
        assertEquals(listOf(CashierEvent.Idle), eventsSentBy(1))
        assertEquals(listOf(CashierEvent.Idle), eventsSentBy(5))
    }
}
