/*
 * Draws an indeterminate circular progress spinner in the theme accent color by passing each
 * parameter through to the Material 3 indicator; it draws no straight line.
 */
@file:JvmName("DividerKt")

package app.howitworks

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import theme.LocalAppColors

@Composable
@JvmName("Divider")
fun Divider(
    modifier       : Modifier = Modifier,
    color          : Color = LocalAppColors.current.accent,
    thickness      : Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    backgroundColor : Color = Color.Transparent,
    strokeCap      : StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
    ) {
    // thickness becomes the stroke width and backgroundColor the track, which defaults to
    // transparent so only the moving arc is visible.
    CircularProgressIndicator(
        modifier       = modifier,
        color          = color,
        strokeWidth    = thickness,
        trackColor     = backgroundColor,
        strokeCap      = strokeCap
    )
}
