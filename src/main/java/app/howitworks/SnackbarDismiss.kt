package app.howitworks

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The dismiss icon of a snackbar, described for accessibility by contentDescription.
 */
@Composable
internal fun SnackbarDismiss(icon: ImageVector, contentDescription: String) {
    Icon(imageVector = icon, contentDescription = contentDescription)
}
