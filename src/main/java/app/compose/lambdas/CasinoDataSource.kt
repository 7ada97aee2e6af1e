@file:JvmName("CasinoDataSource")

package app.compose.lambdas

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The competitions feed's overlay, opened by the title button: while [visible] it dims the feed,
 * and a tap on it calls [onDismiss]. Nothing is drawn while hidden; the scrim is AnimatedCloseButton.
 */
@Composable
@JvmName("ToggleContent")
fun DismissibleOverlay(visible: Boolean, onDismiss: () -> Unit, modifier: Modifier) {
    AnimatedVisibility(visible, modifier) { AnimatedCloseButton(onDismiss)(this, currentComposer, 0) }
}
