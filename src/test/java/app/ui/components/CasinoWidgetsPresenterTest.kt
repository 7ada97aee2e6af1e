/*
 * Checks that CasinoWidgetsPresenter keeps widgets keyed by position and renders them in ascending
 * position order. A view sees only the renders that happen after setData. Showing at a position
 * already taken replaces that widget, showing null changes nothing, and hiding a position removes
 * its widget. The server and Koin are stopped after the test.
 */
package app.ui.components

import app.init.CtaTestApp
import app.koin.KoinModules
import appserver.AppServer
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rows.BaseRow
import widgets.WidgetsFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class CasinoWidgetsPresenterTest {
    private val server = AppServer.start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * A row that carries only a name, so each render can be compared as a list of strings.
     */
    private class Row(val name: String) : BaseRow

    @Test
    fun widgetsShowInPositionOrderAndAShownPositionIsReplacedOrHidden() {
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        stopKoin() // a test before may have left its Koin running
        startKoin { androidContext(app); modules(KoinModules.koinMainModule) }
        val deps = app.getDeps()
        // The WidgetsFactory overrides nothing, and the game launcher comes from the Koin-backed
        // dependencies started above.
        val presenter = CasinoWidgetsPresenter(object : WidgetsFactory {}, AccountManagerProxy(), Bus.getInstance(), deps.gameLauncherProvider.get())
        val shown = mutableListOf<List<String>>()
        val view = object : CasinoWidgetsView {
            override fun showWidgets(widgets: List<BaseRow>) { shown += widgets.map { (it as Row).name } }
        }

        // Trace: jackpots at 3 is stored before any view exists. After setData, slots at 1 renders
        // [slots, jackpots]. null at 1 adds no render. live at 3 replaces jackpots, giving [slots,
        // live]. Hiding 1 leaves [live].
        presenter.onShowComponent(Row("jackpots"), 3)
        presenter.setData(view)
        presenter.onShowComponent(Row("slots"), 1)
        presenter.onShowComponent(null, 1)
        presenter.onShowComponent(Row("live"), 3)
        presenter.onHideComponent(null, 1)

        assertEquals(listOf(listOf("slots", "jackpots"), listOf("slots", "live"), listOf("live")), shown)
    }
}
