/*
 * Hosts MiniJalvedorFragment with a quick betslip presenter and exercises the stake section:
 * StakeConsumer, the spinner handler, the numeric keypad and the line-change switch. Each action
 * should update the visible stake text and emit an action on the presenter's stream, where a test
 * observer records it. The keypad tests trace how digits, the decimal point and backspace edit the
 * amount. The dialog test checks cancelling and re-asking.
 */
package app.jalvedor.mini

import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks2.DialogCallbackDispatcher
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.jalvedor.domain.data.models.MiniJalvedorState
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.jalvedor.ui.view.NumericKeyboardView
import databinding.MiniBetslipBinding
import jalvedor.action.PlaceBetDelay
import jalvedor.action.StakeChangeEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.quickBetslipPresenter
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StakeConsumerTest {

    @Test
    fun aTypedStakeIsShownAndSentWithTheBetsEachWayChoice() {
        // The presenter's state is set before the fragment attaches, so the each-way flag is true
        // in the StakeChangeEvent that follows.
        val presenter = quickBetslipPresenter().apply { state = MiniJalvedorState(isEachWayChecked = true) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MiniJalvedorFragment().apply { jalvedorPresenter = presenter }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The observer only sees actions emitted after it subscribes, so anything the fragment
        // sends while starting up is not asserted.
        val sent = presenter.actions.test()
        val section = (fragment.binding as MiniBetslipBinding).stakeSection

        // The stake 2.5 is shown with two decimals as "2.50". The event pairs the amount with the
        // each-way flag from the presenter's state.
        StakeConsumer(section, fragment).accept(2.5)
        assertEquals("2.50", section.stakeText.text.toString())
        sent.assertValue(StakeChangeEvent(2.5, true))

        // The delay picked in the spinner goes to the presenter as it reads.
        section.optionSpinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, listOf("5s"))
        // The spinner needs an adapter before the handler reads position 0. That position holds
        // "5s", which is why PlaceBetDelay carries that label.
        SwitchFunction1(0, fragment, section).invoke(null)
        sent.assertValues(StakeChangeEvent(2.5, true), PlaceBetDelay("5s"))

        // Collapsing the panel hides the stake section once its animation ends.
        fragment.getMiniJalvedorViewModel().panelController.collapse(100)
        // The main looper is idled for 200 ms, longer than the 100 ms collapse, so the
        // end-of-animation callback has run before visibility is checked.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, section.root.visibility)
    }

    @Test
    fun aStakeTypedOnTheKeypadReachesTheStakeBoxAndDoneHandsItOver() {
        val presenter = quickBetslipPresenter().apply { state = MiniJalvedorState(isEachWayChecked = false) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MiniJalvedorFragment().apply { jalvedorPresenter = presenter }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val section = (fragment.binding as MiniBetslipBinding).stakeSection
        val keyboard = section.numericKeyboard
        // The keypad opens on 2.5. The listeners passed here are what push its edits into the
        // stake box and on to the presenter.
        keyboard.setCurrentValue(2.5)
        keyboard.setListeners(StakeConsumer(section, fragment), { Unit }, DialogCallbackDispatcher(2, fragment, section))
        val sent = presenter.actions.test()

        // Backspace on the stake the keypad opened on takes off its last penny digit.
        keyboard.key("\u232B").performClick()
        // Backspace works on pennies: 2.50 is 250, dropping the last digit leaves 25, and that
        // shows as "0.25".
        assertEquals("0.25", section.stakeText.text.toString())

        // The first key replaces the stake the keypad opened on; a third decimal is not taken.
        for (key in listOf("1", "2", ".", "5", "0", "9")) keyboard.key(key).performClick()
        // The keys "1" and "2" replace the opening stake and give 12. Then ".", "5" and "0" give
        // 12.50, and "9" would be a third decimal, so it is ignored. The last event carries 12.5
        // with each-way false, from this test's state.
        assertEquals("12.50", section.stakeText.text.toString())
        assertEquals(StakeChangeEvent(12.5, false), sent.values().last())

        // Backspace takes off the last keys typed.
        repeat(3) { keyboard.key("\u232B").performClick() }
        // The three backspaces remove "0", "5" and "." in that order, leaving 12, which shows as
        // "12.00".
        assertEquals("12.00", section.stakeText.text.toString())
        assertEquals(StakeChangeEvent(12.0, false), sent.values().last())

        // Done puts the keypad's stake back in the box and hands it to the presenter.
        section.stakeText.setStake(3.0)
        keyboard.key("Done").performClick()
        assertEquals("12.00", section.stakeText.text.toString())
        assertEquals(StakeChangeEvent(12.0, false), sent.values().last())
    }

    @Test
    fun switchingOnLineChangesAsksFirstAndCancellingTurnsTheSwitchBackOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The presenter carries no server texts, so the dialog falls back to the app's string
        // resource, as the assert below compares.
        val fragment = MiniJalvedorFragment().apply { jalvedorPresenter = quickBetslipPresenter() }
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val toggle = (fragment.binding as MiniBetslipBinding).footer.settings.toggle

        // With no texts from the server the dialog shows the app's own.
        toggle.isChecked = true
        manager.executePendingTransactions()
        val dialog = manager.findFragmentByTag("TAG_LINE_CHANGE_DIALOG") as BVDialogFragment
        assertEquals(
            activity.getString(R.string.allow_any_line_confirm_message),
            dialog.requireView().findViewById<TextView>(R.id.message)?.text.toString(),
        )

        // Cancelling closes the dialog and switches the option back off, and the switch still asks next time.
        BVDialogFragment.handleSecondaryClick(dialog, toggle)
        manager.executePendingTransactions()
        assertFalse(toggle.isChecked)
        assertNull(manager.findFragmentByTag("TAG_LINE_CHANGE_DIALOG"))
        // Checking the switch again must raise a new dialog. So cancelling leaves no remembered
        // answer that would skip the question.
        toggle.isChecked = true
        manager.executePendingTransactions()
        assertNotNull(manager.findFragmentByTag("TAG_LINE_CHANGE_DIALOG"))
    }

    /**
     * Finds a key by its button label among the keyboard's direct children. first throws if no
     * label matches, and the cast fails if a matching child is not a Button.
     */
    private fun NumericKeyboardView.key(text: String) =
        (0 until childCount).map(::getChildAt).first { (it as android.widget.Button).text == text }
}
