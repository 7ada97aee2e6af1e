/*
 * Under ObbeVikTestApp with an in-process AppServer, signs an account in and builds the app
 * component's self-exclusion presenter with a Navigator on a fresh activity. It then invokes
 * JalvedorCallbacks with a default StatusBaseModel. The result must finish the activity and leave
 * the account state's data empty. The server and Koin are stopped after each test.
 */
package app.ui.callbacks2

import androidx.appcompat.app.AppCompatActivity
import appserver.AppServer
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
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
class SelfExclusionLogoutTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun aPostedExclusionLogsOutClearsTheAccountAndClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        val accounts = app.getDeps().appComponent.accountManagerProxy()
        accounts.signIn("bob")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val presenter = app.getDeps().appComponent.selfExclusionPresenter(Navigator(activity))

        // Uses the invoke operator directly on the callbacks object, passing a default-constructed
        // status model.
        JalvedorCallbacks(presenter, 2)(StatusBaseModel())

        // The logout finishes asynchronously, so the test waits on the main thread for the
        // activity to finish before checking the account.
        awaitMain { activity.isFinishing }
        assertEquals("", accounts.currentState().data)
    }
}
