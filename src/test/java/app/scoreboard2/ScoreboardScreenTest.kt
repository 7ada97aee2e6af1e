/*
 * Renders ScoreboardScreen in a Compose view under Robolectric and drives its WebView by hand to
 * check what reaches ScoreboardViewModel. It covers the loaded page url, the visible flag after
 * the page finishes, the enabled flag set through the JavaScript bridge named Android, and the
 * old-scoreboard fallback on an HTTP error. The choreographer is paused, so each frame call moves
 * the main looper one 16 ms frame. The await helper polls for up to 250 frames until the WebView
 * exists and has loaded a url.
 */
package app.scoreboard2

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import scoreboard.ScoreboardViewModel

@RunWith(RobolectricTestRunner::class)
class ScoreboardScreenTest {

    /**
     * Searches the view tree depth first and returns the first WebView found, or null if there is
     * none.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    // The loader animates for ever: frames run only as the clock moves, one at a time.
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    private fun <T : Any> await(what: () -> T?): T {
        repeat(250) {
            frame()
            what()?.let { return it }
        }
        // After 250 frames of 16 ms, about four seconds of looper time, the condition has still
        // not held.
        throw AssertionError("not reached")
    }

    @Test
    fun theWidgetPageLoadsAndItsBridgeAndErrorsReachTheViewModel() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val page = "https://scoreboard.test/widget/e1"
        val viewModel = ScoreboardViewModel(page)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply { setContent { ScoreboardScreen(viewModel) } })

        // The WebView appears only after composition has run enough frames, so the lookup waits
        // for a non-null lastLoadedUrl and not just for the view to exist.
        val web = await { find(activity.window.decorView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        web.webViewClient.onPageFinished(web, page)
        assertFalse(viewModel.visible.value)

        // The page's script turns scroll interception off when a tab is selected.
        (shadowOf(web).getJavascriptInterface("Android") as ScoreboardJsInterface).tabSelected(false)
        assertFalse(viewModel.enabled.value)

        // A failed page load falls back to the old scoreboard.
        web.webViewClient.onReceivedHttpError(web, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(page)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, null)
        assertTrue(viewModel.oldScoreboardShown.value)
    }
}
