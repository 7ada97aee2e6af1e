/*
 * Checks the full betslip's sheet callback and stake consumer. onSlide sets the bet list's bottom
 * margin from the sheet's height, the slide offset and the footer, and falls back to the
 * fragment's minimum margin when the sheet is nearly closed. BetAmountConsumer writes a typed
 * amount onto its bet, and collapsing the sheet hides the soft keyboard. The views are laid out by
 * hand, so their heights are fixed before the callback reads them.
 */
package app.alleto

import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.FullBetslipBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.addFullBetslip

@RunWith(RobolectricTestRunner::class)
class JalvedorSheetCallbackTest {

    @Test
    fun theBetListFollowsTheSheetAndATypedStakeGoesOnTheBet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = addFullBetslip(activity)
        val binding = fragment.binding as FullBetslipBinding
        val sheet = binding.jalvedorSheet
        // Sets the sheet to 1000 px and the footer to 100 px, the heights the margin is worked
        // from.
        sheet.layout(0, 0, 320, 1000)
        binding.footer.layout(0, 900, 320, 1000)
        val callback = JalvedorSheetCallback(fragment)

        // Half of a 1000px sheet, less the 100px footer, leaves the list 400px at its bottom.
        callback.onSlide(sheet, 0.5f)
        assertEquals(400, (binding.jalvedorBetList.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        // Nearly closed, the list keeps the collapsed sheet's room.
        callback.onSlide(sheet, 0.05f)
        // At 0.05 the same sum gives 50 − 100 = −50 px, and the margin is the fragment's
        // minBottomMargin instead.
        assertEquals(fragment.minBottomMargin, (binding.jalvedorBetList.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)

        // A single bet on outcome 5 priced at 2.0, shown as 1/1.
        val bet = SingleBet(BetOutcome(5, "Home", OddsPrice(2.0, "1/1")), false)
        // The consumer sets the amount it is given as the bet's stake.
        BetAmountConsumer(fragment, bet).accept(2.5)
        assertEquals(2.5, bet.stake, 0.0)

        // Collapsing the sheet closes the stake input and its keyboard.
        val keyboard = activity.getSystemService(InputMethodManager::class.java)!!
        // The list is made focusable and focused so the keyboard has a view to open for, and is
        // then shown.
        binding.jalvedorBetList.isFocusableInTouchMode = true
        binding.jalvedorBetList.requestFocus()
        keyboard.showSoftInput(binding.jalvedorBetList, 0)
        callback.onStateChanged(sheet, BottomSheetBehavior.STATE_COLLAPSED)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
