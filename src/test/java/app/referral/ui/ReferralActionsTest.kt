/*
 * Plain unit tests of the referral screen's small action objects. SortingSelectAction must leave
 * the menu open when the selection throws. FlagSupplier must hand out a separate state, seeded
 * with its value, on each call. ToggleStateAction must flip a Boolean state each time and throw on
 * a null one.
 */
package app.referral.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evdavio.raf.v2.data.model.SortingMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ReferralActionsTest {

    @Test
    fun failedSelectionDoesNotCloseTheMenu() {
        var closed = false
        // The selection callback throws, so the close callback must never run and closed stays
        // false.
        val action = SortingSelectAction({ _: SortingMethod -> error("rejected") }, SortingMethod.STATUS, { closed = true })
        assertTrue(runCatching { action.invoke() }.isFailure)
        assertEquals(false, closed)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun expandFlagStartsFromItsSeedAndTogglesBackAndForth() {
        val supplier = FlagSupplier(false)
        val flag = supplier.invoke() as MutableState<Boolean>
        val other = supplier.invoke() as MutableState<Boolean>
        assertNotSame(flag, other)

        // Toggling flag must leave the other supplied state untouched, which shows the two states
        // are independent.
        val toggle = ToggleStateAction(flag, 1)
        toggle.invoke()
        assertEquals(true, flag.value)
        assertEquals(false, other.value)
        toggle.invoke()
        assertEquals(false, flag.value)
    }

    @Test(expected = NullPointerException::class)
    fun togglingAClearedStateFails() {
        val flag = mutableStateOf<Boolean?>(null)
        ToggleStateAction(flag, 1).invoke()
    }
}
