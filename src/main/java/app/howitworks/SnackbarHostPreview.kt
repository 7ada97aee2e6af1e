/*
 * Shows snackbars from the given host state through SnackbarHost, drawing each one as a default
 * Material Snackbar unless another snackbar composable is passed.
 */
package app.howitworks

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SnackbarHostPreview(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }
) =
    SnackbarHost(hostState = hostState, modifier = modifier, snackbar=snackbar)
