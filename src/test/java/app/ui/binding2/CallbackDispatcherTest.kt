/*
 * Checks two CallbackDispatcher kinds that take a string. Kind 1 over KYCOccupationsListPresenter
 * is expected to ignore a one-letter query. For a longer query it resets paging and loads the
 * matching occupations from the AppServer, replacing what is shown. Kind 4 over CasinoUrlHelper
 * reads the last path segment of a link as a numeric game id and returns a GameLaunchRequest.
 */
package app.ui.binding2

import android.content.Intent
import appserver.AppServer
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity
import gamelaunch.GameLaunchRequest
import com.evdavio.feature.account.ui.presentation.presenters.occupation.KYCOccupationsListPresenter
import com.evdavio.feature.account.ui.presentation.views.KYCOccupationsListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aOneLetterQueryIsIgnoredAndALongerOneLoadsTheMatchingOccupationsAfresh() {
        server.occupations.addAll(listOf("Nurse", "Teacher", "Nutritionist"))
        val presenter = KYCOccupationsListPresenter()
        val shown = mutableListOf<Pair<List<String>, Boolean>>()
        presenter.occupationsView = object : KYCOccupationsListView {
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun showOccupations(occupations: List<String>, replace: Boolean) { shown += occupations to replace }
            override fun showError() {}
        }
        // Page 4 and isLastPage are preset so that a reset to page 1 can be seen.
        presenter.page = 4
        presenter.isLastPage = true

        CallbackDispatcher(presenter, 1).invoke("n")
        // Page is still 4, so the one-letter query changed nothing.
        assertEquals(4, presenter.page)

        CallbackDispatcher(presenter, 1).invoke("nu")
        // awaitMain waits until the asynchronous load has reached the view.
        awaitMain { shown.isNotEmpty() }
        // Nurse and Nutritionist match "nu" and Teacher does not; true means the list replaced the
        // earlier content.
        assertEquals(listOf(listOf("Nurse", "Nutritionist") to true), shown)
        assertEquals(1, presenter.page)
        assertFalse(presenter.isLoading)
    }

    @Test
    fun aRelaunchLinksLastSegmentIsTheGameToLaunchAndANonNumberThrows() {
        // The activity is created but not set up; here it only serves as the request's view.
        val game = Robolectric.buildActivity(CasinoGameLaunchActivity::class.java, Intent()).get()
        val helper = CasinoUrlHelper(game, "tok")

        val request = CallbackDispatcher(helper, 4).invoke("https://g/123") as GameLaunchRequest

        assertEquals(123L, request.gameId)
        assertEquals("tok", request.token)
        assertSame(game, request.view)
        // A non-numeric last segment is expected to surface as NumberFormatException rather than a
        // fallback id.
        assertThrows(NumberFormatException::class.java) { CallbackDispatcher(helper, 4).invoke("https://g/abc") }
    }
}
