/*
 * Starts a local AppServer, seeds it with one offer, and checks that the offers view model taken
 * from the application's dependency component loads that offer. The test application is set
 * through @Config so the cast to the component provider works. The After hook stops the server and
 * Koin, so the next test starts from a fresh global context.
 */
package app.banner.compose

import android.os.Looper
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.core.di.component.DaggerViewModelComponentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class ViewModelCreatorTest {

    /**
     * Started for each test instance, since JUnit builds a new instance for every test.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        // stopKoin clears the global Koin context left by the application, so the next test's
        // application can start it again.
        stopKoin()
    }

    @Test
    fun theOffersViewModelTheAppMakesLoadsTheServersOffersAtOnce() {
        // The offer is seeded before the view model is made, so its first load already sees it.
        server.offers += mutableMapOf<String, Any?>("id" to "1", "title" to "Free bet", "summary" to "", "imageLink" to "",
            "ribbon" to "", "status" to "PENDING", "statusLabel" to "", "timeLeft" to "")
        val component = (RuntimeEnvironment.getApplication() as DaggerViewModelComponentProvider).component()

        val viewModel = component.offersViewModel()

        // Polls up to 200 times while loading, idling the main looper and sleeping 20 ms each
        // round, which caps the wait near 4 seconds; a load still running after that is left to
        // fail the assertion.
        repeat(200) { if (viewModel.uiState.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf("Free bet"), viewModel.uiState.value.offers.list.map { it.title })
    }
}
