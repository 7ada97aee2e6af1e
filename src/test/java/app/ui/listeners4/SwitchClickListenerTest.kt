/*
 * Covers SwitchClickListener and PIN setup's clear button. The clear button test edits the typed
 * PIN through the view model's LiveData and reads it back after each click. The bus test posts
 * notification and outcome events to Listener, and the order and values of those events are
 * asserted. Two further tests check FilterDialogFragment: clearing unpicks every filter, tells the
 * listener and closes the dialog, and a dialog restored without its filters and listener removes
 * itself.
 */
package app.ui.listeners4

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.init.AppContext
import app.jalvedor.messages.CalrinexOutcomeEvent
import app.navigation2.AccountNavigator
import app.auth.cta.CallToAction.PinCallToAction
import appserver.AppServer
import authpresenters.NotificationPreferencesManager
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.core.bus.Bus
import com.evdavio.feature.auth.ui.activities.PinSetupActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.casino.ui.views.dialogs.FilterDialogFragment
import login.ui.NotificationFragment
import notificationevents.NotificationPreferenceEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import priceitup.PriceItUpItem

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class SwitchClickListenerTest {

    /**
     * One server per test instance, shut down in stop().
     */
    private val server = AppServer.start()
    private val app get() = RuntimeEnvironment.getApplication() as AppContext
    /**
     * A fresh View for each click.
     */
    private val view get() = View(app)

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /**
     * Records notification-preference and outcome events in arrival order on the test bus.
     */
    class Listener {
        val events = mutableListOf<Any>()

        @Subscribe
        fun on(event: NotificationPreferenceEvent) {
            events += event
        }

        @Subscribe
        fun on(event: CalrinexOutcomeEvent) {
            events += event
        }
    }

    @Test
    fun thePinSetupsClearKeyDeletesTheLastDigitOfThePinBeingTyped() {
        AccountNavigator(app).openPinSetup(PinCallToAction)
        // Built from the intent the navigator started, so the activity gets the navigator's
        // extras.
        val activity = Robolectric.buildActivity(PinSetupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Lets the fragment transaction posted during setup run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PinSetupFragment
        val vm = fragment.pinSetupVM
        val clear = fragment.binding.clearButton

        // With nothing typed, clear must leave pin null rather than fail on an empty value.
        clear.performClick()
        assertNull(vm.pin.value)

        // Biometrics is not enabled here, so the clear acts on pin: "123" becomes "12".
        vm.pin.value = "123"
        vm.confirmPin.value = "45"
        clear.performClick()
        assertEquals("12", vm.pin.value)

        // With biometrics enabled, the same click acts on confirmPin instead: "45" becomes "4" and
        // pin stays "12".
        vm.biometricsEnabled.value = true
        clear.performClick()
        assertEquals(listOf("12", "4"), listOf(vm.pin.value, vm.confirmPin.value))
    }

    @Test
    fun theOptInsAndAvailablePriceItUpOutcomesArePostedOnTheBus() {
        val bus = Bus()
        val listener = Listener().also { bus.register(it) }
        // Only SMS is opted in, so the posted event must have SMS true and email and push false.
        val presenter = NotificationPreferencesManager(bus).apply { smsOptIn = true }
        val notifications = NotificationFragment().apply { this.presenter = presenter }
        val outcome = PriceItUpItem.Outcome("edit/1")
        // A non price-it-up item with a price must post an outcome event labelled
        // "PriceItUpAutomated" carrying "5/2".
        val automated = PriceItUpItem(bus, outcome, "ev1", isPriceItUp = false, price = "5/2")
        // An outcome marked not available must post nothing, which is why only two events are
        // expected.
        val unavailable = PriceItUpItem(bus, PriceItUpItem.Outcome("edit/2", isOutcomeNotAvailable = true), "ev2")

        SwitchClickListener(notifications, 1).onClick(view)
        SwitchClickListener(automated, 6).onClick(view)
        SwitchClickListener(unavailable, 6).onClick(view)

        assertEquals(
            listOf(
                NotificationPreferenceEvent(emailOptIn = false, smsOptIn = true, pushOptIn = false),
                CalrinexOutcomeEvent(outcome, "ev1", "PriceItUpAutomated", "5/2"),
            ),
            listener.events,
        )
    }

    @Test
    fun clearingTheCasinoFiltersUnpicksThemAllTellsTheListenerAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var cleared = 0
        // Both filters start selected, so the clear must turn both off, and the listener counts
        // how often it is told.
        val dialog = FilterDialogFragment().apply {
            filters = listOf(FilterDialogFragment.Filter("Slots", true), FilterDialogFragment.Filter("Live", true))
            listener = object : FilterDialogFragment.Listener {
                override fun onFiltersCleared() {
                    cleared++
                }
            }
        }
        dialog.show(activity.supportFragmentManager, "filters")
        // Runs the show transaction so that the dialog is added before the click.
        activity.supportFragmentManager.executePendingTransactions()

        SwitchClickListener(dialog, 5).onClick(view)
        // Runs the dismissal transaction so that isAdded reflects it.
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals(listOf(false, false), dialog.filters.map { it.isSelected })
        assertEquals(1, cleared)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aCasinoFilterDialogRecreatedWithoutItsFiltersAndListenerCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // newInstance passes only the filters. After the activity is recreated, the restored
        // dialog has neither its filters nor a listener.
        FilterDialogFragment.newInstance(listOf(FilterDialogFragment.Filter("Slots"))).show(controller.get().supportFragmentManager, "filters")
        controller.get().supportFragmentManager.executePendingTransactions()

        controller.recreate()
        // Runs the work posted during restoration, including the dialog's removal of itself.
        shadowOf(Looper.getMainLooper()).idle()

        // After recreation no fragment may remain under the dialog's tag.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("filters"))
    }
}
