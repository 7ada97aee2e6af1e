/*
 * Tests the bet builder's click and insert handlers against a PellaDexPresenter whose view is a
 * recording proxy. The presenter uses the app's account manager and a CreateOutcome over
 * API.retrofit, with a local AppServer supplying accounts and offered options. A guest's build tap
 * only shows the empty state. After signing in through the app's login, a build tap sends the
 * picked options' ids in leg order and expects the outcome to be added. Picking an option the
 * server does not offer should show the error state. A separate test checks that inserting a
 * chosen selection replaces its leg's rows in place and that the selection count is reported.
 */
package app.pelladex.ui

import android.view.View
import app.init.AppContext
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.core.api.API
import com.evdavio.feature.auth.domain.data.models.UserDataModel
import com.evdavio.feature.velderio.domain.models.pelladex.NavigationDomainModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainDataModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainModel
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import outcome.CreateOutcome
import testsupport.awaitMain
import validation.ValidableList

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class MixedActionClickListenerTest {

    /**
     * The server starts with each test instance and is stopped in stop(), together with Koin.
     */
    private val server = AppServer.start()
    /**
     * The cast relies on the Config application, MainActivityTest.App, being an AppContext.
     */
    private val app = RuntimeEnvironment.getApplication() as AppContext

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /** What the bet builder's screen was told: each call's name and arguments. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * A dynamic proxy stands in for PellaDexScreenView. Every call is logged with its method name
     * and arguments, and null is returned as the result.
     */
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PellaDexScreenView::class.java)) { _, method, args ->
        calls += method.name to args.orEmpty().toList()
        null
    } as PellaDexScreenView

    /**
     * The presenter is built once per test instance and tied to the recording view before any test
     * calls it.
     */
    private val presenter = PellaDexPresenter(app.component().accountManagerProxy(), CreateOutcome(API.retrofit.create(PellaDexService::class.java)), "event-1", "bet-1")
        .also { it.view = screen }

    @Test
    fun aGuestsBuildTapShowsTheEmptyStateAndAsksForNoOutcome() {
        val fragment = PellaDexFragment().also { it.presenter = presenter }

        // With no signed-in session, action 0 is expected to make exactly one view call,
        // showEmptyState.
        MixedActionClickListener(fragment, 0).onClick(View(app))

        assertEquals(listOf("showEmptyState"), calls.map { it.first })
    }

    @Test
    fun aSignedInBuildTapSendsThePickedOptionsOutcomeToTheBetslipAndAnOptionNotOfferedShowsTheErrorState() {
        // The server knows this account and offers only options 10 and 20, so any other id is
        // unknown to it.
        server.accounts["jo"] = "secret1"
        server.pellaDexOptions += listOf(10L, 20L)
        presenter.pellaDexData = PellaDexDomainModel(
            PellaDexDomainDataModel("bet-1", emptyList(), 1, "Reds v Blues", emptyList(), emptyList(), emptyList()), null,
            NavigationDomainModel("", "pelladex/bet-1/outcome", 1_500, 0))
        fun pick(leg: Int, id: Long) = presenter.updateLegSelection(SelectionDomainModel("Option $id", emptyList(), id, emptyList(), false), leg)
        val fragment = PellaDexFragment().also { it.presenter = presenter }
        fun build() = MixedActionClickListener(fragment, 0).onClick(View(app))

        // The customer signs in through the app's login, on the account the bet builder reads.
        app.component().authenticationViewModel().login(UserDataModel("jo", "secret1"), ValidableList())
        awaitMain { presenter.accountManager.currentSession().status.isLoggedIn() }

        // Legs are picked out of order, but the request lists ids by leg: leg 0 gives 10 and leg 1
        // gives 20, so [10, 20].
        pick(1, 20)
        pick(0, 10)
        assertEquals(listOf(10L, 20L), presenter.buildOddRequest())
        build()
        // The outcome call is asynchronous, so the test waits for the third view call.
        awaitMain { calls.size == 3 }
        assertEquals(listOf("showLoading", "hideLoading", "addOutcome"), calls.map { it.first })
        // The second argument of addOutcome is expected to be the event name from pellaDexData.
        assertEquals("Reds v Blues", calls[2].second[1])

        calls.clear()
        // Leg 1 now holds option 30, which the server does not offer, so the build ends in
        // showErrorState after the loading calls.
        pick(1, 30)
        build()
        awaitMain { calls.size == 3 }
        assertEquals(listOf("showLoading", "hideLoading", "showErrorState"), calls.map { it.first })
    }

    @Test
    fun aChosenSelectionReplacesItsLegsRowsInPlaceAndTheSummaryCountsThePicks() {
        presenter.pellaDexData = PellaDexDomainModel(
            PellaDexDomainDataModel("bet-1", emptyList(), 1, "Reds v Blues", emptyList(), emptyList(), emptyList()), null,
            NavigationDomainModel("", "", 0, 0))
        fun option(id: Long) = SelectionDomainModel("Option $id", emptyList(), id, emptyList(), false)
        // The rows start with a "Scorer" group holding options 1 and 2, followed by a "Cards"
        // group holding option 3.
        presenter.setRows(presenter.buildRows(null, null, "Scorer", listOf(option(1), option(2)), -1, 0, null, false, emptyList()) +
            presenter.buildRows(null, null, "Cards", listOf(option(3)), 0, 1, null, true, emptyList()))

        // The inserter for "Scorer" receives option 7 as the chosen selection.
        PellaDexSelectionInserter(PellaDexFragment().also { it.presenter = presenter }, "Scorer", "", "", emptyList<Any>(), 0, false)
            .invoke(option(7))

        // Scorer's two rows become the single row for 7, and Cards' row for 3 stays after it.
        assertEquals(listOf(7L, 3L), presenter.rows.map { it.item.selection.id })
        // Exactly one updateSelectionCount call, carrying 2, is expected.
        assertEquals(listOf(listOf<Any?>(2)), calls.filter { it.first == "updateSelectionCount" }.map { it.second })
    }
}
