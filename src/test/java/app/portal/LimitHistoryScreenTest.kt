/*
 * Tests the stake-limit history screen. The server is given one limit type and some texts, and six
 * stake limit changes are posted to it over HTTP. HistoryScreen is then composed, and the test
 * waits for frames until "Show all" appears. It checks that the newest five changes are listed and
 * that the title text appears five times. Finally it taps the "Show all" button and expects its
 * callback to run once.
 */
package app.portal

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.init.AppContext
import appserver.AppServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import portal.HistoryType
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

/**
 * An empty AppContext subclass gives the Config annotation an application class to name.
 */
class LimitHistoryScreenTestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = LimitHistoryScreenTestApp::class)
class LimitHistoryScreenTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theLatestFiveStakeLimitChangesAreListedWithAShowAllButton() {
        server.stakeLimitTypes += AppServer.StakeLimitType(1, "Sports", listOf(AppServer.StakeLimitPeriod(10, "per day", 5.0, 100.0)))
        server.texts["limitHistory.stake.title"] = "Stake limit history"
        server.texts["limitHistory.showAll"] = "Show all"
        val client = OkHttpClient()
        // Six changes, with amounts 10 to 60 in steps of 10, are posted to the stake endpoint.
        // Each response is closed to release its connection.
        for (amount in 10..60 step 10) {
            val body = """{"categoryKey":"1","periodKey":"10","amount":$amount}""".toRequestBody("application/json".toMediaType())
            client.newCall(Request.Builder().url(server.baseUrl + "account/limits/stake").post(body).build()).execute().close()
        }
        var showAllClicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The show-all callback only counts taps.
        activity.setContent { HistoryScreen(HistoryType.STAKE, { showAllClicks++ }) }
        // The tree is read again on each call, since the composition changes as the history loads.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        fun textsOf(nodes: List<SemanticsNode>) = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        val texts = { textsOf(all()) }

        // "Show all" appearing is taken as the sign that the history has loaded.
        awaitFrames(texts) { "Show all" in texts() }
        // Newest first; the oldest change (10) is left for the full list.
        assertEquals((60 downTo 20 step 10).map { "Sports: GBP $it per day" }, texts().filter { it.startsWith("Sports") })
        // The title text is expected exactly five times, matching the five listed changes.
        assertEquals(5, texts().count { it == "Stake limit history" })
        // The button is the clickable node whose subtree contains the "Show all" text.
        all().first { SemanticsActions.OnClick in it.config && "Show all" in textsOf(nodes(it)) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, showAllClicks)
    }
}
