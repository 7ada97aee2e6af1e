/*
 * Pairs a color source with a shape for dropdown entries: Default uses the disabled text color on
 * a rectangle, and Selected uses the accent color with 12dp rounded corners.
 */
package app.signup.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

sealed class SelectionStyle(
    val colorProvider: @Composable () -> Color,
    val shape: Shape,
) {
    data object Default : SelectionStyle(
        colorProvider = ThemeColorProvider.instance,
        shape = RectangleShape
    )

    data object Selected : SelectionStyle(
        colorProvider = SelectedColorProvider.instance,
        shape = RoundedCornerShape(12.dp)
    )
}
