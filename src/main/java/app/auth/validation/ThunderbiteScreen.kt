/*
 * Shows the Thunderbite game page on a full-size surface that starts 52 dp from the top. A web
 * page sits under a centered box that holds either a spinner or a retry view. The web page reports
 * its lifecycle through a state handler that calls the loading, loaded and error callbacks. Its
 * JavaScript bridge passes outcome ids and login requests back as callbacks. The uiState flags
 * decide which layer is visible.
 */
package app.auth.validation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.howitworks.SadCloudError
import app.howitworks.WebPage

@Composable
fun ThunderbiteScreen(
    uiState: ThunderbiteUiState,
    addToJalvedor: (List<Long>) -> Unit,
    showError: () -> Unit,
    showLoaded: () -> Unit,
    showLoading: () -> Unit,
    loadGame: () -> Unit,
    login: () -> Unit,
) {
    Surface(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(top = 52.dp),
    ) {
        // A blank link means no URL has been fetched yet, so nothing web related is composed until
        // loadGame stores one.
        if (uiState.thunderbiteLink.isNotBlank()) {
            // Keyed on the three callbacks, so the same handler instance survives recompositions
            // and is rebuilt only when one of them changes.
            val onStartedLoading = remember(showLoading, showLoaded, showError) { WebViewStateHandler(showLoading, showLoaded, showError) }

            WebPage(
                modifier =
                    androidx.compose.ui.Modifier
                        .testTag("webView")
                        .fillMaxSize()
                        .alpha( 1f.takeIf { !uiState.loading && !uiState.error } ?: 0f),
                url = uiState.thunderbiteLink,
                onStateChange = onStartedLoading,
                jsBridge =
                    WebPageClient(
                        addToJalvedor = addToJalvedor,
                        login = login,
                    ),
            )
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Loading wins if both flags are true; with neither set the box stays empty and the
            // page shows through.
            when {
                uiState.loading ->
                    CircularProgressIndicator(
                        modifier =
                            Modifier.testTag(
                                "progress_indicator",
                            ),
                    )

                uiState.error ->
                    SadCloudError(
                        onClick = { loadGame() },
                    )
            }
        }
    }
}
