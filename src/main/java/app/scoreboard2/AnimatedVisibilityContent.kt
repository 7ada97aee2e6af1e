/*
 * Supplies the content lambda for an AnimatedVisibility block: a circular progress spinner, 38 dp
 * across with a 3 dp stroke.
 */
package app.scoreboard2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val AnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(38.dp),
        strokeWidth = 3.dp,
    )
}
