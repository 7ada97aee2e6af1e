/*
 * Shows a single Material snackbar from a remembered host and sends its result to a callback. Also
 * provides a modifier that consumes all pointer events while it is enabled.
 */
@file:JvmName("SnackbarKt")

package app.howitworks

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Shows [message] once in a Material snackbar. [onAction] runs when the action
 * is performed, [onDismiss] when the snackbar is dismissed.
 */
@Composable
fun LegacySnackbar(
    modifier: Modifier,
    message: String,
    actionLabel: String?,
    duration: SnackbarDuration = SnackbarDuration.Indefinite,
    onDismiss: () -> Unit = {},
    onAction: () -> Unit,
) {
    val host = remember { SnackbarHostState() }
    // Keyed on Unit, so this runs once each time the composable enters composition. showSnackbar
    // suspends until the snackbar is dismissed or its action is pressed.
    LaunchedEffect(Unit) {
        when (host.showSnackbar(message, actionLabel, duration)) {
            SnackbarResult.Dismissed -> onDismiss()
            SnackbarResult.ActionPerformed -> onAction()
        }
    }
    SnackbarHost(hostState = host, modifier = modifier, snackbar = { Snackbar(it) })
}

/**
 * Swallows pointer input while [enabled] is true.
 */
fun Modifier.pointerBlocker(enabled: Boolean): Modifier = composed {
    if (enabled) {
        // Consuming on the Initial pass catches events before the content below sees them. The
        // loop ends only when this modifier is removed, which cancels its coroutine.
        Modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            }
        }
    } else {
        // When disabled, no pointer handler is installed at all.
        Modifier
    }
}
