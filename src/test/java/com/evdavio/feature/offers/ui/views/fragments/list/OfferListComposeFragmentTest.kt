package com.evdavio.feature.offers.ui.views.fragments.list

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appserver.AppServer
import com.evdavio.feature.betbuilderfixtures.ui.views.fragments.FixturesFragment
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.bottombar.data.model.Section
import com.evdavio.core.navigation.model.OffersCta
import offers.OffersCtaProcessor
import offers.OffersNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import testsupport.nodes
import testsupport.root
import viewmodel.OffersViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class OfferListComposeFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    private fun offer(id: String, title: String) = mutableMapOf<String, Any?>("id" to id, "title" to title, "summary" to "",
        "imageLink" to "", "ribbon" to "", "status" to "PENDING", "statusLabel" to "", "timeLeft" to "")

    /** Opens the offers section as its call to action does, over the server's offers titled "Anna". */
    private fun openOffers(vararg offers: MutableMap<String, Any?>): ActivityController<MainActivity> {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        server.offersTitle = "Anna"
        server.offers += offers
        val app = RuntimeEnvironment.getApplication()
        OffersCtaProcessor(OffersNavigation(app, MainActivity::class.java.name)).process(OffersCta)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun texts(activity: MainActivity) = root(activity.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        .map { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text } }

    // Frames run only as the clock moves: one frame a step, until done.
    private fun await(done: () -> Boolean) = repeat(250) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(20) } }

    /** The offers screen's view model, once the screen shows the server's title. */
    private fun viewModelOf(activity: MainActivity): OffersViewModel {
        await { "Offers: Anna" in texts(activity) }
        return ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!)[OffersViewModel::class.java]
    }

    @Test
    fun theOffersCtaShowsTheServersOffersAndADepositOptsInAndLeavesTheSection() {
        val activity = openOffers(offer("1", "Free bet"), offer("2", "Casino spins")).get()
        // The screen shows the server's title once its view model has loaded the offers.
        val viewModel = viewModelOf(activity)
        assertEquals(listOf("Free bet", "Casino spins"), viewModel.uiState.value.offers.list.map { it.title })

        // A card's deposit button: the customer is opted in, and goes on from the offers.
        viewModel.onOfferOptIn(viewModel.uiState.value.offers.list[0])
        await { activity.section == Section.DEFAULT }
        assertEquals(listOf("ACTIVE", "PENDING"), server.offers.map { it["status"] })
        assertEquals(Section.DEFAULT, activity.section)
        // The start section's screen takes the offers' place.
        await { activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is FixturesFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is FixturesFragment)
    }

    @Test
    fun theOffersAreLoadedAgainEachTimeTheScreenResumes() {
        val controller = openOffers(offer("1", "Free bet"))
        val viewModel = viewModelOf(controller.get())
        await { viewModel.uiState.value.offers.list.size == 1 }

        // An offer added on the server shows once the screen comes back to the front.
        server.offers += offer("2", "Casino spins")
        controller.pause().resume()
        await { viewModel.uiState.value.offers.list.size == 2 }
        assertEquals(listOf("Free bet", "Casino spins"), viewModel.uiState.value.offers.list.map { it.title })
    }
}
