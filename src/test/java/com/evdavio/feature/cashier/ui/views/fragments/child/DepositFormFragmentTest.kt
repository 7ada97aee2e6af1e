/*
 * Hosts DepositFormFragment in an activity and drives it through its form view model's live data.
 * A form request URL loads in the web form, and info text fills the info line. An empty error
 * still shows the error view, with text taken from a string resource. A close signal finishes the
 * activity and posts one BetslipActionEvent with a default cashier CTA on the Bus, which the
 * Events subscriber records.
 */
package com.evdavio.feature.cashier.ui.views.fragments.child

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evdavio.core.bus.Bus
import com.evdavio.core.navigation.model.CashierCta
import cta.BetslipActionEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DepositFormFragmentTest {

    /**
     * Bus subscriber that records every BetslipActionEvent posted while it is registered.
     */
    class Events {
        val received = mutableListOf<BetslipActionEvent>()

        @Subscribe
        fun on(event: BetslipActionEvent) {
            received += event
        }
    }

    @Test
    fun theFormLoadsItsRequestShowsErrorsAndClosingReturnsToTheCashier() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DepositFormFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = fragment.getFormViewModel()

        // Setting value on the main thread delivers the change to the resumed fragment's observer
        // before the assertion runs.
        viewModel.formRequest.value = "https://cashier.test/deposit"
        assertEquals("https://cashier.test/deposit", shadowOf(fragment.binding.webForm).lastLoadedUrl)
        viewModel.infoText.value = "Deposits are instant"
        assertEquals("Deposits are instant", fragment.binding.infoText.text.toString())

        // An empty error message still makes the error view visible, with resource text in place
        // of the empty string.
        viewModel.error.value = ""
        assertEquals(View.VISIBLE, fragment.binding.errorText.visibility)
        assertEquals(activity.getString(0x7f1502c0), fragment.binding.errorText.text.toString())

        // Registered only around the close, so it records just the events that the close posts.
        val events = Events().also { Bus.getInstance().register(it) }
        // postValue queues the change on the main looper, which is why the looper is idled before
        // the checks.
        viewModel.close.postValue(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // Unregistered before the assertions so the shared Bus singleton does not keep this
        // subscriber.
        Bus.getInstance().unregister(events)
        assertTrue(activity.isFinishing)
        // single() also fails if the close posted no event or more than one.
        assertTrue(events.received.single().cta is CashierCta.Default)
    }
}
