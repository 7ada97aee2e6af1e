/*
 * Builds the PIN setup activity from the intent that AccountNavigator.openPinSetup starts, with
 * MainActivityTest.App as the application. One test checks that the setup fragment's view model
 * holds the same account manager and session source objects as the app component. The other checks
 * that a biometrics choice made through BiometricsToggle is stored as a preference flag and closes
 * the setup activity. After each test the server is stopped and Koin is cleared.
 */
package com.evdavio.feature.auth.ui.activities

import android.os.Looper
import app.auth.cta.CallToAction.PinCallToAction
import app.init.AppContext
import app.navigation2.AccountNavigator
import app.ui.listeners4.BiometricsToggle
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupParentFragment
import org.junit.After
import org.junit.Assert.assertSame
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
@Config(application = MainActivityTest.App::class)
class PinSetupActivityTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun thePinSetupGetsItsViewModelFromTheAppsInjector() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        // openPinSetup only starts an activity. The started intent is taken through
        // nextStartedActivity to build the activity under test.
        AccountNavigator(app).openPinSetup(PinCallToAction)
        val activity = Robolectric.buildActivity(PinSetupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Idling the main looper lets the activity add its fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The setup fragment is expected in the content container.
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PinSetupFragment
        val component = app.getDeps().appComponent
        val viewModel = fragment.pinSetupVM
        // AccountBoundFactory: the app's account manager and secure storage, in their constructor places.
        assertSame(component.accountManagerProxy(), viewModel.accountManager)
        // assertSame checks that these are the same objects as the app component's.
        assertSame(component.getSessionSource(), viewModel.pinStorage)
    }

    @Test
    fun theBiometricsChoiceIsSavedAndTheSetupActivityCloses() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        AccountNavigator(app).openPinSetup(PinCallToAction)
        val activity = Robolectric.buildActivity(PinSetupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val parent = PinSetupParentFragment()
        // The parent fragment is added without a container or tag, so it has no view and serves
        // only as the toggle's host.
        activity.supportFragmentManager.beginTransaction().add(parent, null).commitNow()

        // The toggle acts through its host, so host must be set before setBiometricsEnabled is
        // called.
        BiometricsToggle().apply { host = parent }.setBiometricsEnabled(true)

        // The choice is stored as the BIOMETRICS_ENABLED flag in the parent's view model
        // preferences.
        assertTrue(parent.pinSetupVM.preferences.hasFlag("BIOMETRICS_ENABLED"))
        // Saving the choice must finish the hosting activity.
        assertTrue(activity.isFinishing)
    }
}
