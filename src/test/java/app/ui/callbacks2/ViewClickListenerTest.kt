/*
 * Seeds the plain and secure shared-preference stores, opens PinBlockActivity and clicks through
 * ViewClickListener on its PinBlockFragment. The test waits for the view model's navigation event
 * and then requires both stores to be empty. Clearing must therefore be complete by the time
 * navigation is signalled. The server and Koin are stopped after each test.
 */
package app.ui.callbacks2

import android.content.Context
import appserver.AppServer
import com.evdavio.feature.auth.ui.activities.PinBlockActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class ViewClickListenerTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun logOutFromThePinLockGoesOnOnceTheServerHasLoggedOutAndTheSessionsStoresAreCleared() {
        val app = RuntimeEnvironment.getApplication()
        val plain = app.getSharedPreferences("local_storage", Context.MODE_PRIVATE)
        val secure = app.getSharedPreferences("secure_local_storage", Context.MODE_PRIVATE)
        // commit writes synchronously, so both stores hold a value before the click.
        plain.edit().putString("PUSHY", "device-token").commit()
        secure.edit().putInt("stored_value", 7).commit()
        val activity = Robolectric.buildActivity(PinBlockActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PinBlockFragment
        var navigated = false
        // setup() has already resumed the activity, so an observer tied to the view lifecycle is
        // active and sees the event.
        fragment.viewModel.navigationEvent.observe(fragment.viewLifecycleOwner) { navigated = true }

        ViewClickListener(fragment, 3).onClick(null)

        awaitMain { navigated }
        assertTrue(plain.all.isEmpty())
        assertTrue(secure.all.isEmpty())
    }
}
