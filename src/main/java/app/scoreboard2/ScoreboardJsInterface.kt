/*
 * Exposes two methods to the page's JavaScript: one switches back to the old scoreboard on a
 * widget error, the other turns scroll interception on or off.
 */
package app.scoreboard2

import app.howitworks.NamedItem
import scoreboard.ScoreboardViewModel

import android.webkit.JavascriptInterface

import kotlinx.coroutines.flow.update

import logging.AppLogger

internal class ScoreboardJsInterface(
    private val viewModel: ScoreboardViewModel,
) : NamedItem("Android") {

    /**
     * WebView calls these methods on its own background thread, not the main thread.
     */
    @JavascriptInterface
    fun setWidgetErrorState() {
        AppLogger.d("JS error, show old scoreboard")
        viewModel.showOldScoreboard()
    }

    @JavascriptInterface
    fun tabSelected(enable: Boolean) {
        AppLogger.log("Tab selected, intercept scroll $enable")
        viewModel.interceptScroll.update { enable }
    }
}
