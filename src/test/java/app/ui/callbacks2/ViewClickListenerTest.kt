package app.ui.callbacks2

import appserver.AppServer
import com.evdavio.feature.auth.ui.activities.PinBlockActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class ViewClickListenerTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun logOutFromThePinLockGoesOnOnceTheServerHasLoggedOut() {
        val activity = Robolectric.buildActivity(PinBlockActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PinBlockFragment
        var navigated = false
        fragment.viewModel.navigationEvent.observe(fragment.viewLifecycleOwner) { navigated = true }

        ViewClickListener(fragment, 3).onClick(null)

        awaitMain { navigated }
    }
}
