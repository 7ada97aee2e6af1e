/*
 * Turns page start and finish into the view model's loading flag and a load error into a switch to
 * the old scoreboard.
 */
package app.scoreboard2

import app.howitworks.PageState
import scoreboard.ScoreboardViewModel

import android.webkit.WebView

import kotlinx.coroutines.flow.update

/**
 * Implements the function type directly so an instance can be passed as a page-state callback.
 */
internal class WebViewStateListener(
    private val viewModel: ScoreboardViewModel,
) : (WebView?, PageState) -> Unit {

    /**
     * The WebView argument is ignored, and only the page state picks the action.
     */
    override fun invoke(p1: WebView?, p2: PageState) {
        when (p2) {
            PageState.PAGE_STARTED -> viewModel.isLoading.update { true }
            PageState.PAGE_FINISHED -> viewModel.isLoading.update { false }
            PageState.RECEIVED_ERROR -> {
                viewModel.showOldScoreboard()
            }
        }
    }

}
