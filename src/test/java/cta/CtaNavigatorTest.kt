/*
 * Checks how CtaNavigator dispatches CTAs. Processors are matched by their ctaClass, including a
 * supertype such as Deposit. When two processors match, the asserts show only the first receives
 * the CTA. navigate returns false when no processor matches.
 */
package cta

import ctamodel.Cta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.KClass

class CtaNavigatorTest {
    private interface Deposit : Cta
    private object OpenDeposit : Deposit
    private object OpenCasino : Cta

    /**
     * Records every CTA it receives, so the test can see which processor got what.
     */
    private class Recording(override val ctaClass: KClass<out Cta>) : CtaProcessor {
        val seen = mutableListOf<Cta>()
        override fun process(cta: Cta) { seen += cta }
    }

    @Test
    fun eachCtaGoesToTheFirstProcessorOfItsKindAndAnUnknownKindToNone() {
        val first = Recording(Deposit::class)
        val second = Recording(Deposit::class)
        val navigator = CtaNavigator()
        // first is registered ahead of second with the same ctaClass. The asserts show the earlier
        // registration wins.
        navigator.setProcessor(first, second)

        assertTrue(navigator.navigate(OpenDeposit))
        assertFalse(navigator.navigate(OpenCasino))
        assertEquals(listOf<Cta>(OpenDeposit), first.seen)
        assertEquals(emptyList<Cta>(), second.seen)
    }
}
