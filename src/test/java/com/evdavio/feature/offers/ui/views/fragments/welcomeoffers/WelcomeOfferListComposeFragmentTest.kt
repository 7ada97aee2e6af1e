/*
 * Runs the account-created activity on BvApplication against a server whose occupation-and-salary
 * step is not required and which holds one pending offer. The test waits for the welcome offers
 * fragment, then for its OffersViewModel, and checks that the server's offer is listed. It then
 * opts in through the view model, expecting the offer to become ACTIVE on the server and the
 * activity to finish. The Choreographer is paused with a 16 ms frame delay so that await advances
 * frames by idling the main looper.
 */
package com.evdavio.feature.offers.ui.views.fragments.welcomeoffers

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.ui.presentation.activities.RegistrationAccountCreatedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import viewmodel.OffersViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class WelcomeOfferListComposeFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    // Frames run only as the clock moves: one frame a step, until done.
    private fun await(done: () -> Boolean) = repeat(250) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(20) } }

    @Test
    fun aNewAccountWithNoSalaryStepIsShownTheServersOffersAndOptingInClosesTheScreen() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // With the step not required, the test expects the activity to go straight to the welcome
        // offers.
        server.occupationAndSalary = mapOf("required" to false, "editable" to true)
        server.offers += mutableMapOf<String, Any?>("id" to "1", "title" to "Welcome bonus", "summary" to "", "imageLink" to "",
            "ribbon" to "", "status" to "PENDING", "statusLabel" to "", "timeLeft" to "")
        val activity = Robolectric.buildActivity(RegistrationAccountCreatedActivity::class.java).setup().get()
        await { activity.supportFragmentManager.findFragmentById(R.id.welcome_offers_container) != null }
        val offers = activity.supportFragmentManager.findFragmentById(R.id.welcome_offers_container) as WelcomeOfferListComposeFragment
        // The screen's view model, once the offers screen has made it.
        var made: OffersViewModel? = null
        // runCatching turns a failed lookup into null, so the lookup is retried each step until it
        // succeeds.
        await { made = runCatching { ViewModelProvider(offers)[OffersViewModel::class.java] }.getOrNull(); made != null }
        val viewModel = made!!
        await { viewModel.uiState.value.offers.list.isNotEmpty() }
        assertEquals(listOf("Welcome bonus"), viewModel.uiState.value.offers.list.map { it.title })

        viewModel.onOfferOptIn(viewModel.uiState.value.offers.list[0])
        // Opting in is expected to close the account-created screen.
        await { activity.isFinishing }
        assertEquals("ACTIVE", server.offers[0]["status"])
        assertTrue(activity.isFinishing)
    }
}
