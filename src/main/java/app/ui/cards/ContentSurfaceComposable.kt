/*
 * Wraps content in a Material Surface with cornerRadius-rounded corners and a borderWidth border.
 * contentColor sets the border colour, not the text colour. The theme's surface and border colours
 * are the defaults for the background and border.
 */
package app.ui.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

@Composable
fun ContentSurface(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 15.dp,
    backgroundColor: Color = LocalAppColors.current.surface,
    contentColor: Color = LocalAppColors.current.border,
    borderWidth: Dp = 1.dp,
    content: @Composable () -> Unit,
) = Surface(
    modifier,
    RoundedCornerShape(cornerRadius),
    backgroundColor,
    border = BorderStroke(borderWidth, contentColor),
    content = content,
)
