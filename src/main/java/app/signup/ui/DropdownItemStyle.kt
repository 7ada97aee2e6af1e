/*
 * Defines the two looks a dropdown row can take: a background colour read from a composable
 * provider, a background shape, and an optional trailing content slot, which only Selected fills.
 */
package app.signup.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

sealed class DropdownItemStyle(
    val contentColor: @Composable () -> Color,
    val shape: Shape,
    val content: (@Composable () -> Unit)?,
) {
    data object Default :
        DropdownItemStyle(
            contentColor = ThemeColorProvider.instance,
            shape = RectangleShape,
            content = null,
        )

    /**
     * A rounded 12.dp background and a tinted trailing icon mark the current choice.
     */
    data object Selected :
        DropdownItemStyle(
            contentColor = SelectedColorProvider.instance,
            shape = RoundedCornerShape(12.dp),
            content = TintedIconHolder.tintedIcon,
        )
}
