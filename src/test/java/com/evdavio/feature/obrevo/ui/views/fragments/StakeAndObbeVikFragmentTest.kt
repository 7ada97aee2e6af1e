/*
 * Exercises the stake-limit screen, hosted in an AppCompatActivity, over an AppServer seeded with
 * two limit types that each have one period with lower and upper amounts. open() registers only
 * the StakeLimitsInjector from the limits provider and waits until the first type's period has
 * been rendered. Each test then drives the binding directly. The tests cover bounds checked on the
 * device before sending, a server refusal reported through the view model's errorText while the
 * screen stays added, and the no-limit checkbox with its confirmation dialog clearing limits on
 * the server.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TableRow
import androidx.appcompat.app.AppCompatActivity
import appserver.AppServer
import appserver.AppServer.StakeLimitPeriod
import appserver.AppServer.StakeLimitType
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import components.ComponentRegistry
import java.util.Currency
import java.util.Locale
import limits.LimitsComponentProvider
import obrevo.di.StakeLimitsInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class StakeAndObbeVikFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    /** The screen as the limits module injects it, over the stand-in server's limits. */
    private fun open(): StakeAndObbeVikFragment {
        // Type id 1 with period id 10; the first test relies on 5.0 as the lower bound, so an
        // amount of 3 is refused and 20 is accepted.
        server.stakeLimitTypes += StakeLimitType(1, "Sports", listOf(StakeLimitPeriod(10, "per day", 5.0, 100.0)))
        // The second type's period label "per week" is what the periods list must show once Casino
        // is selected.
        server.stakeLimitTypes += StakeLimitType(2, "Casino", listOf(StakeLimitPeriod(20, "per week", 1.0, 50.0)))
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<StakeLimitsInjector>())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = StakeAndObbeVikFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Only the selected type's periods are listed, so one child means the first type has
        // loaded.
        awaitMain { fragment.binding.limitsContent.snlLimitsPeriods.childCount == 1 }
        return fragment
    }

    @Test
    fun anAmountOutsideThePeriodsBoundsIsRefusedBeforeItIsSent() {
        val fragment = open()
        val content = fragment.binding.limitsContent
        // The categories group holds one button per server limit type, two here.
        assertEquals(2, fragment.binding.snlLimitsCategories.childCount)
        // Confirm stays disabled until a period is chosen and a valid amount is typed.
        assertFalse(content.snlLimitsConfirm.isEnabled)

        (content.snlLimitsPeriods.getChildAt(0) as RadioButton).isChecked = true
        content.snlLimitsAmount.setText("3")
        awaitMain { content.snlLimitsError.text.isNotEmpty() }
        // The error shows the minimum with the default locale's currency code and no decimals, so
        // 5.0 appears as "5" and the expected text depends on the JVM's locale.
        assertEquals("Minimum ${Currency.getInstance(Locale.getDefault()).currencyCode} 5", content.snlLimitsError.text.toString())
        assertFalse(content.snlLimitsConfirm.isEnabled)

        content.snlLimitsAmount.setText("20")
        // 20 lies inside 5.0 to 100.0, so confirm becomes enabled.
        awaitMain { content.snlLimitsConfirm.isEnabled }
        // The selected type is reported as its id in string form.
        assertEquals("1", fragment.getSelectedLimitType())

        val casino = fragment.binding.snlLimitsCategories.getChildAt(1) as RadioButton
        assertEquals("Casino", casino.text.toString())
        casino.isChecked = true
        // Checking another category rebuilds the periods list from that type's periods.
        awaitMain { (content.snlLimitsPeriods.getChildAt(0) as RadioButton).text.toString() == "per week" }
    }

    @Test
    fun aLimitTheServerRefusesShowsItsReasonAndTheScreenStaysOpen() {
        val fragment = open()
        val content = fragment.binding.limitsContent
        (content.snlLimitsPeriods.getChildAt(0) as RadioButton).isChecked = true
        content.snlLimitsAmount.setText("20")
        awaitMain { content.snlLimitsConfirm.isEnabled }
        // The type is withdrawn after the screen loaded it.
        server.stakeLimitTypes.removeIf { it.id == 1L }
        val errors = mutableListOf<String>()
        // observeForever needs no lifecycle owner, and collecting every value catches the error
        // even though a later reload may replace it.
        fragment.viewModel.editor.errorText.observeForever { errors += it }
        content.snlLimitsConfirm.performClick()
        // Confirm only opens a dialog in the child fragment manager under this tag; the limit is
        // sent when the dialog's own confirm button is clicked.
        awaitMain { fragment.childFragmentManager.findFragmentByTag("LIMIT_CONFIRMATION_DIALOG") != null }
        (fragment.childFragmentManager.findFragmentByTag("LIMIT_CONFIRMATION_DIALOG") as StakeAndObbeVikFragment.ConfirmLimitsDialog)
            .binding.confirmButton.performClick()

        // Shown until the reload that follows every answer validates the amount again.
        awaitMain { "unknown limit type" in errors }
        // The refused limit was not stored.
        assertTrue(server.stakeLimits.isEmpty())
        // A refusal leaves the screen open.
        assertTrue(fragment.isAdded)
    }

    @Test
    fun noLimitChecksEveryLimitInForceAndTheConfirmedRemovalLiftsThemOnTheServer() {
        // Keyed by (type id, period id) with amount 40, this gives the removal table one row.
        server.stakeLimits[1L to 10L] = 40.0
        val fragment = open()
        // The removal page is the child fragment hosted in the container whose id is
        // snlLimitsRemoval.
        val page = fragment.childFragmentManager.findFragmentById(fragment.binding.snlLimitsRemoval.id) as StakeAndObbeVikTableFragment.Page
        // The table shows one row for each limit in force.
        awaitMain { page.requireBinding().snlLimitsRemovalTable.childCount == 1 }
        val table = page.requireBinding()
        assertFalse(table.confirmButton.isEnabled)

        table.snlLimitsRemovalNoLimitCheckbox.performClick()
        awaitMain { table.confirmButton.isEnabled }
        // The third cell of each row is its checkbox, which the no-limit checkbox is expected to
        // tick.
        assertTrue(((table.snlLimitsRemovalTable.getChildAt(0) as TableRow).getChildAt(2) as CheckBox).isChecked)
        table.confirmButton.performClick()
        awaitMain { page.childFragmentManager.findFragmentByTag("TAG_REMOVAL_DIALOG") != null }
        (page.childFragmentManager.findFragmentByTag("TAG_REMOVAL_DIALOG") as StakeAndObbeVikTableFragment.RemovalConfirmationDialog)
            .binding.confirmButton.performClick()

        // Only the dialog's confirmation sends the removal, after which the server holds no
        // limits.
        awaitMain { server.stakeLimits.isEmpty() }
    }
}
