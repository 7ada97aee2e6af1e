/*
 * Signs in through the app component's account manager proxy, opens PinBlockActivity, and counts
 * dismissEvent emissions from its fragment's view model while the account is cleared, cleared
 * again, and refilled and cleared. The main looper is idled after each change so that posted work
 * runs before the count is read.
 */
package app.handlers

import android.os.Looper
import app.init.AppContext
import com.evdavio.feature.auth.ui.activities.PinBlockActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class SessionViewModelTest {

    @After
    fun stop() { stopKoin() }

    @Test
    fun thePinLockIsDismissedOnceEachTimeTheAccountEmpties() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        val proxy = app.getDeps().appComponent.accountManagerProxy()
        // Signing in before the activity starts makes the first observed account non-empty, so
        // nothing is dismissed at start.
        proxy.signIn("ann")
        val activity = Robolectric.buildActivity(PinBlockActivity::class.java).setup().get()
        // The fragment is looked up in the content container.
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PinBlockFragment
        var dismissed = 0
        // observeForever needs no lifecycle owner and stays subscribed for the whole test.
        fragment.viewModel.dismissEvent.observeForever { dismissed++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, dismissed)

        proxy.clearAccount()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissed)
        // The lock hands the dismiss to SwitchEventHandler 3, which closes its activity.
        assertTrue(activity.isFinishing)
        proxy.clearAccount()
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing an account that is already empty emits nothing, so the count stays at 1.
        assertEquals(1, dismissed)
        proxy.signIn("bob")
        proxy.clearAccount()
        shadowOf(Looper.getMainLooper()).idle()
        // The sign-in in between makes the next clear count again, bringing the total to 2.
        assertEquals(2, dismissed)
    }
}
