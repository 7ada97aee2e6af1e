/*
 * Exercises ActionClickListener against several targets, with the integer argument choosing the
 * action: the PIN setup fragment, the notification fragment, the event info fragment and the
 * do-not-show-again holder. It also checks a navigation row's own click. Bus events are captured
 * by Listener in arrival order, and the assertions index them by position. Each test runs against
 * a fake app server, and Koin is stopped afterwards so that the next test can start its own
 * container.
 */
package app.ui.listeners4

import Rf.DoNotShowAgainBinding
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.init.AppContext
import app.navigation2.AccountNavigator
import app.auth.cta.CallToAction.PinCallToAction
import app.navigation3.NavigationSection
import appserver.AppServer
import authpresenters.NotificationPreferencesManager
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.core.bus.Bus
import com.evdavio.feature.auth.ui.activities.PinSetupActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.inplayeventinfo.ui.views.fragments.BaseEventInfoFragment
import consent.ConsentType
import fg.DoNotShowAgainViewHolder
import login.ui.NotificationFragment
import navigation.NavigationHolder
import navigation.NavigationItemData
import notificationevents.TrackingEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class ActionClickListenerTest {

    /**
     * JUnit builds a new instance for each test, so each test starts its own server, and stop()
     * shuts it down.
     */
    private val server = AppServer.start()
    /**
     * A getter, so the application is fetched on every use; the cast needs the configured
     * application to be an AppContext.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppContext
    /**
     * A getter, so every use creates a fresh View.
     */
    private val view get() = View(app)

    @After
    fun stop() {
        server.stop()
        // Clears the global Koin context that the application started, otherwise the next test's
        // start would find one already running.
        stopKoin()
    }

    /**
     * Subscribes to two event types on whichever bus it is registered with and appends them to one
     * list, so their relative order can be asserted.
     */
    class Listener {
        val events = mutableListOf<Any>()

        @Subscribe
        fun on(event: TrackingEvent) {
            events += event
        }

        @Subscribe
        fun on(event: NavigationSection) {
            events += event
        }
    }

    @Test
    fun thePinSetupAsksForTheSwitchesOnlyOnce() {
        // openPinSetup starts an activity, and its recorded intent is then used to build
        // PinSetupActivity, so the screen starts with the extras the navigator put in.
        AccountNavigator(app).openPinSetup(PinCallToAction)
        val activity = Robolectric.buildActivity(PinSetupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Runs posted work, such as the fragment transaction done during setup, before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PinSetupFragment
        val vm = fragment.pinSetupVM
        var answers = 0
        // Counts every delivery to the flags observer. The test expects exactly one after two
        // clicks, so the second click must post nothing new.
        vm.flags.observeForever { answers++ }

        val listener = ActionClickListener(fragment, 0)
        listener.onClick(view)
        listener.onClick(view)

        assertEquals(1, answers)
        // The value posted must be the view model's own featureFlag instance, not a copy.
        assertSame(vm.featureFlag, vm.flags.value)
    }

    @Test
    fun theSmsOptInAndANavigationRowPostTheirEventsOnTheBus() {
        val bus = Bus()
        val listener = Listener().also { bus.register(it) }
        // The presenter shares the test bus, so its posts reach Listener.
        val notifications = NotificationFragment().apply { presenter = NotificationPreferencesManager(bus) }
        val items = listOf(NavigationItem(id = "football", label = "Football"))
        // The row gets the same bus, and its item is set before the click so the click has a
        // section to post.
        val row = NavigationHolder(view, bus).apply { item = NavigationItemData("SPORTS", "Popular", items) }

        ActionClickListener(notifications, 1).onClick(view)
        row.itemView.performClick()

        // The opt-in was clicked first, so its TrackingEvent must be at index 0 and the section at
        // index 1.
        assertEquals(TrackingEvent(ConsentType.OPTIN_SMS), listener.events[0])
        val section = listener.events[1] as NavigationSection
        assertEquals(listOf("SPORTS", "Popular"), listOf(section.type, section.title))
        // assertSame shows that the row passes its items list on unchanged as the same instance.
        assertSame(items, section.items)
    }

    @Test
    fun theEventInfoShowsItsSecondTabAndDoNotShowAgainRunsTheHoldersAction() {
        // The fragment is never attached, so its ViewPager is supplied by hand for the listener to
        // switch tabs on.
        val eventInfo = BaseEventInfoFragment().apply { viewPager = ViewPager(app) }
        var dismissed = 0
        // The lambda given to the holder counts how many times its action runs.
        val holder = DoNotShowAgainViewHolder(DoNotShowAgainBinding.inflate(LayoutInflater.from(app))) { dismissed++ }

        ActionClickListener(eventInfo, 3).onClick(view)
        ActionClickListener(holder, 7).onClick(view)

        // Argument 3 must move the event info to the tab at index 1.
        assertEquals(1, eventInfo.selectedTab)
        assertEquals(1, dismissed)
    }
}
