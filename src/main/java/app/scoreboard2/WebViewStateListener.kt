package app.scoreboard2

import ui.WebViewState
import scoreboard.ScoreboardViewModel

import android.webkit.WebView

import kotlinx.coroutines.flow.update

/**
 * Passed to WebPage as its view-client listener, mapping page load state onto the view model.
 */
internal class WebViewStateListener(
    private val viewModel: ScoreboardViewModel,
) : (WebView, WebViewState) -> Unit {

    override fun invoke(p1: WebView, p2: WebViewState) {
        // ERROR swaps to the old scoreboard instead and leaves isLoading as it was.
        when (p2) {
            WebViewState.LOADING -> viewModel.isLoading.update { true }
            WebViewState.LOADED -> viewModel.isLoading.update { false }
            WebViewState.ERROR -> {
                viewModel.showOldScoreboard()
            }
        }
    }

}
