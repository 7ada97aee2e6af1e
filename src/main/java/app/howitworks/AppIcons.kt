/*
 * Supplies the Material filled close vector as the dismiss icon, read through its getter on each
 * access.
 */
package app.howitworks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the how-it-works screens.
 */
internal object AppIcons {
    val dismiss: ImageVector get() = Icons.Filled.Close
}
