/*
 * Runs the sport history screen in Compose, with its texts served by the local AppServer and
 * report generation delayed. The Choreographer is paused, and the main looper clock is advanced by
 * hand in await. The test walks the flow from the request button, through the confirmation dialog,
 * the generating state and its notification, to the download, whose request in the shadow
 * DownloadManager must point at the report file URL.
 */
package com.evdavio.tortavex

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.init.AppContext
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.nodes
import testsupport.root
import java.time.Duration

class TortaVexHistoryTestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = TortaVexHistoryTestApp::class)
class TortaVexHistoryTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    /** Runs the main looper (its clock a second a turn, for the status checks' ticks) until [done] holds; fails after about 5 s. */
    private fun await(shown: () -> Any?, done: () -> Boolean) {
        // 250 turns with a 20 ms sleep each gives the roughly 5 s limit. Each turn also moves the
        // looper clock by one second, which is what lets the status checks tick.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (done()) return
            Thread.sleep(20)
        }
        // The message includes shown() so a failure reports what the screen displayed.
        throw AssertionError("not reached; shown: ${shown()}")
    }

    @Test
    fun aConfirmedReportIsFollowedUntilReadyAndThenDownloaded() {
        // Each label is served under the key history.sport.<key>. "{file}" in downloadStarted is
        // filled in with the file name.
        mapOf(
            "generate" to "Request history", "generating" to "Generating", "download" to "Download",
            "confirmTitle" to "Sport history", "confirmSubtitle" to "Last 12 months", "confirmMessage" to "We will prepare it",
            "requested" to "On its way", "downloadStarted" to "Saving {file}",
        ).forEach { (key, text) -> server.texts["history.sport.$key"] = text }
        // The delay keeps the report in its generating state for a while before it becomes ready.
        server.historyReportDelayMs = 300
        // With the Choreographer paused, frames run only as await advances the looper.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The delegate is attached to the activity before the screen is composed.
        HistoryViewDelegate.getSportHistory().attach(activity)
        activity.setContent { sportHistoryScreen(Modifier) }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // The screen shows one clickable node at a time, so the first one is the current action
        // button.
        val button = { all().first { SemanticsActions.OnClick in it.config } }
        fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as BVDialogFragment?
        fun text(dialog: BVDialogFragment?, id: Int) = dialog?.view?.findViewById<TextView>(id)?.text?.toString()

        await(texts) { "Request history" in texts() }
        button().config[SemanticsActions.OnClick].action!!.invoke()
        await(texts) { dialog("TAG_HISTORY_CONFIRMATION")?.view != null }
        assertEquals("Last 12 months", text(dialog("TAG_HISTORY_CONFIRMATION"), R.id.simple_text))
        // Confirming starts the request and swaps the confirmation dialog for a notification.
        dialog("TAG_HISTORY_CONFIRMATION")!!.requireView().findViewById<TextView>(R.id.primary_button)!!.performClick()

        // The server generates the report for a while; the screen checks again until it is ready.
        await(texts) { "Generating" in texts() }
        assertEquals("On its way", text(dialog("TAG_HISTORY_NOTIFICATION"), R.id.message))
        await(texts) { "Download" in texts() }

        button().config[SemanticsActions.OnClick].action!!.invoke()
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // "Saving {file}" with {file} filled in as sport-history.json shows that the download has
        // started.
        await(texts) { text(dialog("TAG_HISTORY_NOTIFICATION"), R.id.message) == "Saving sport-history.json" }
        assertEquals(1, downloads.requestCount)
        // The enqueued request may have id 0 or 1, so the first one present is taken.
        val request = (0L..1L).firstNotNullOf { downloads.getRequest(it) }
        // The download points at the same report file URL that the history push test expects.
        assertEquals(server.baseUrl + "history/sport/report/file", shadowOf(request).uri.toString())
    }
}
