/*
 * Opens the PIN setup screen the way AccountNavigator does for a PinCallToAction, against a local
 * AppServer, and checks how the fragment's buttons and description follow the boolean passed to
 * UiActionHandler(fragment, 2). With false the logout button shows, the skip button is gone and
 * the required-PIN description appears; with true all three flip. The server starts with each test
 * instance, and stop shuts it down and clears Koin after each test.
 */
package com.evdavio.feature.auth.ui.views.fragments.pin

import android.os.Looper
import android.view.View
import app.auth.cta.CallToAction.PinCallToAction
import app.casino.lobby.UiActionHandler
import app.init.AppContext
import app.navigation2.AccountNavigator
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.feature.auth.ui.activities.PinSetupActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
class PinSetupFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun aPinThatCannotBeSkippedOffersLogoutAndSaysItIsRequired() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        // Under Robolectric starting an activity launches nothing, so the intent this call starts
        // is read back from the shadow application and used to build the activity with exactly
        // what the navigator put in it.
        AccountNavigator(app).openPinSetup(PinCallToAction)
        val activity = Robolectric.buildActivity(PinSetupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Idling the main looper runs posted work, such as the fragment transaction, before the
        // fragment is looked up in android.R.id.content.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PinSetupFragment
        val binding = fragment.binding

        UiActionHandler(fragment, 2)(false)
        assertEquals(View.VISIBLE, binding.logoutButton.visibility)
        assertEquals(View.GONE, binding.skipButton.visibility)
        assertEquals(activity.getString(R.string.pin_setup_description_required), binding.descriptionText.text.toString())

        UiActionHandler(fragment, 2)(true)
        assertEquals(View.GONE, binding.logoutButton.visibility)
        assertEquals(View.VISIBLE, binding.skipButton.visibility)
        assertEquals(activity.getString(R.string.pin_setup_description), binding.descriptionText.text.toString())
    }
}
