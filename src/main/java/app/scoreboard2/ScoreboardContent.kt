/*
 * Stacks a web page and a spinner in one Box. The page URL is read from the title state, scroll
 * interception from enabled, and spinner visibility from visible. Page events and JavaScript calls
 * are routed back to the view model.
 */
package app.scoreboard2

import app.howitworks.WebPage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import scoreboard.ScoreboardViewModel

/**
 * The scoreboard web page with a loader shown centered on top of it.
 */
@Composable
internal fun ScoreboardContent(
    viewModel: ScoreboardViewModel,
    title: State<String>,
    enabled: State<Boolean>,
    visible: State<Boolean>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box {
            // Declared first so the spinner Box that follows is painted on top of it.
            // remember(viewModel) keeps one listener instance across recompositions until the view
            // model changes.
            WebPage(
                modifier = Modifier.fillMaxWidth(),
                url = title.value,
                onStateChange = remember(viewModel) { WebViewStateListener(viewModel) },
                jsBridge = ScoreboardJsInterface(viewModel),
                interceptScroll = enabled.value
            )

            Box(
                modifier = Modifier
                    .size(68.dp)
                    .align(Alignment.Center)
                    .padding(20.dp)
            ) {
                // The spinner appears and disappears as visible changes, using
                // AnimatedVisibility's default enter and exit transitions.
                androidx.compose.animation.AnimatedVisibility(
                    visible = visible.value,
                    content = AnimatedVisibilityContent
                )
            }
        }
    }
}
