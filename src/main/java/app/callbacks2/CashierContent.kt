package app.callbacks2

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * The web cashier: a progress indicator until its configuration is known, then its base URL is
 * handed to [onLoadUrl] (once per URL) for the page to be loaded.
 */
@Composable
fun CashierContent(state: CashierContentState, onLoadUrl: (String) -> Unit) {
    val config = state.config
    if (config == null) {
        CircularProgressIndicator()
    } else {
        LaunchedEffect(config.baseUrl) { onLoadUrl(config.baseUrl) }
    }
}
