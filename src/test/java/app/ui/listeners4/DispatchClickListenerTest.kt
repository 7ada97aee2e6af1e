/*
 * Covers DispatchClickListener targets together with PIN setup's skip button. The skip button test
 * clicks a real view and checks what it leaves in two SharedPreferences files. The opt-out test
 * listens on the global Bus instance, where the confirmation's event is expected, even though the
 * presenter was given its own Bus. The remaining tests call DispatchClickListener with arguments
 * 4, 7 and 8 on the event info fragment, the cashout holder and a price-it-up item. Each test runs
 * against a fake server, and Koin is stopped after it.
 */
package app.ui.listeners4

import Rf.DoNotShowAgainBinding
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.auth.cta.CallToAction.PinCallToAction
import app.init.AppContext
import app.navigation2.AccountNavigator
import appserver.AppServer
import authpresenters.NotificationPreferencesManager
import betedit.BetEditEvent
import betedit.BetMode
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.core.bus.Bus
import com.evdavio.feature.auth.ui.activities.PinSetupActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.evtavio.ui.presentation.ui.cashoutinfo.WhatIsCashoutActivity
import com.evdavio.feature.inplayeventinfo.ui.views.fragments.BaseEventInfoFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import fg.DoNotShowAgainViewHolder
import login.ui.NotificationFragment
import notificationevents.NotificationPreferenceEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
@Config(application = ObbeVikTestApp::class)
class DispatchClickListenerTest {

    /**
     * A new instance per test means a new server per test, stopped in stop().
     */
    private val server = AppServer.start()
    /**
     * A getter that casts the configured test application on each use; the cast only succeeds if
     * it is an AppContext.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppContext

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /**
     * Collects bet-edit and notification-preference events in arrival order for list comparisons.
     */
    class Listener {
        val events = mutableListOf<Any>()

        @Subscribe
        fun on(event: BetEditEvent) {
            events += event
        }

        @Subscribe
        fun on(event: NotificationPreferenceEvent) {
            events += event
        }
    }

    @Test
    fun skippingThePinSetupKeepsItForARememberedUserAndEndsTheSetup() {
        // Opens the same named preference files that the skip path writes, so the test can seed
        // them and read them back.
        val plain = app.getSharedPreferences("local_storage", Context.MODE_PRIVATE)
        val secure = app.getSharedPreferences("secure_local_storage", Context.MODE_PRIVATE)
        // Signs a user in so that there is a user id for the remembered-user path to store.
        app.getDeps().appComponent.accountManagerProxy().signIn("ann")
        AccountNavigator(app).openPinSetup(PinCallToAction)
        val activity = Robolectric.buildActivity(PinSetupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PinSetupFragment
        val skip = fragment.requireView().requireViewById<View>(R.id.skip_button)
        val vm = fragment.pinSetupVM

        // Both values are seeded after the screen has started, so they are present when the skip
        // button is clicked.
        plain.edit().putBoolean("BIOMETRICS_ENABLED", true).commit()
        secure.edit().putInt("stored_value", 1234).commit()
        // First skip without rememberUserForPinSetup: the setup finishes, but the biometrics flag
        // and the secure value must survive.
        skip.performClick()
        assertEquals(Unit, vm.finishEvent.value)
        assertTrue(plain.contains("BIOMETRICS_ENABLED"))
        assertEquals(1234, secure.getInt("stored_value", 0))

        // Clears finishEvent so the next assertion can only pass on a fresh emission from the
        // second click.
        vm.finishEvent.value = null
        // With the user remembered, the skip must store the signed-in user id, remove the
        // biometrics flag and empty the secure file.
        vm.rememberUserForPinSetup = true
        skip.performClick()
        assertEquals(Unit, vm.finishEvent.value)
        assertEquals("ann", plain.getString("USER_ID_FOR_PIN_SETUP", null))
        assertFalse(plain.contains("BIOMETRICS_ENABLED"))
        assertTrue(secure.all.isEmpty())
    }

    @Test
    fun theOptOutAsksFirstAndItsConfirmationSwitchesEveryChannelOff() {
        // Registered on the global bus, which is where the confirmation's event is expected. The
        // finally block unregisters it even when an assertion fails, so it cannot catch events in
        // later tests.
        val listener = Listener().also { Bus.getInstance().register(it) }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = NotificationFragment().apply { presenter = NotificationPreferencesManager(Bus()) }
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()

            DispatchClickListener(fragment, 1).onClick(View(app))
            activity.supportFragmentManager.executePendingTransactions()
            val dialog = activity.supportFragmentManager.findFragmentByTag("optoutConfirmationDialog") as DefaultNotificationDialog
            // The dialog keeps its title in its arguments bundle under "title", so the check reads
            // it from there.
            assertEquals(app.getString(2132082936), dialog.requireArguments().getString("title"))
            dialog.listener!!.onPositiveClick()

            // After confirming, a single event with all three channels set to false must have been
            // posted.
            assertEquals(listOf(NotificationPreferenceEvent(false, false, false)), listener.events)
        } finally {
            Bus.getInstance().unregister(listener)
        }
    }

    @Test
    fun theEventInfoGoesBackToItsFirstTabAndTheCashoutNoticeOpensWhatIsCashout() {
        // selectedTab starts at 1 so that the move back to 0 can be seen.
        val eventInfo = BaseEventInfoFragment().apply { viewPager = ViewPager(app); selectedTab = 1 }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The holder is inflated with the activity as its context, and the started intent is later
        // read from that activity's shadow.
        val holder = DoNotShowAgainViewHolder(DoNotShowAgainBinding.inflate(LayoutInflater.from(activity))) {}

        DispatchClickListener(eventInfo, 4).onClick(View(app))
        DispatchClickListener(holder, 7).onClick(View(app))

        assertEquals(0, eventInfo.selectedTab)
        // The intent must be explicit: its component names WhatIsCashoutActivity.
        assertEquals(WhatIsCashoutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun editingAPriceItUpBetPostsTheEditOfItsOutcome() {
        val bus = Bus()
        val listener = Listener().also { bus.register(it) }

        // The item gets the test bus, so the edit it posts for argument 8 reaches Listener.
        DispatchClickListener(PriceItUpItem(bus, PriceItUpItem.Outcome("edit/1"), "ev1"), 8).onClick(View(app))

        // The event carries the outcome's string and the event id, in EDIT_BET mode.
        assertEquals(listOf(BetEditEvent("edit/1", "ev1", BetMode.EDIT_BET)), listener.events)
    }
}
