@file:JvmName("CasinoDataSource")

package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The competitions feed's overlay, opened by the title button: while [visible] it dims the feed,
 * and a tap on it calls [onDismiss]. Nothing is drawn while hidden.
 */
@Composable
@JvmName("ToggleContent")
fun DismissibleOverlay(visible: Boolean, onDismiss: () -> Unit, modifier: Modifier) {
    if (!visible) return
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable(onClick = onDismiss))
}
