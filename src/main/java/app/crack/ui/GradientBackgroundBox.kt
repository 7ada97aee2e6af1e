/*
 * Wraps content in a box that fills the rectangle-plus-triangle shape with a horizontal gradient,
 * clips to that shape and strokes its bottom edge. All three colours come from the current theme
 * composition local.
 */
package app.crack.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex

@Composable
fun GradientBackgroundBox(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val borderColor : Color = LocalCtcColors.current.fBorderColor
    val startGradient: Color = LocalCtcColors.current.fGradientStartColor
    val endGradient : Color = LocalCtcColors.current.fGradientEndColor
    // The stroke comes after the clip in the chain, so it is drawn within the shape. zIndex 1 lets
    // the hanging triangle draw over siblings below it. remember reuses one drawer until the
    // colour changes.
    Box(
        modifier
            .background(
                Brush.horizontalGradient(
                    listOf(
                        startGradient,
                        endGradient,
                    ),
                ),
                CornerCutOutline(),
            )
            .clip(CornerCutOutline())
            .drawBehind(remember(borderColor) { CornerStrokeDrawer(borderColor) })
            .zIndex(1f),
    ) {
        content()
    }
}
