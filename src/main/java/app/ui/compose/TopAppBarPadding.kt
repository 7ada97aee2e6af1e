package app.ui.compose

import androidx.compose.ui.graphics.Shape as ItemShape
import theme.LocalAppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface

/**
 * Also the default top-corner radius of TopAppBarPadding's shape. Changing it reshapes every
 * surface that keeps that default.
 */
val horizontalPadding = 16.dp

/**
 * Glue code between [TopAppBarWithBack] and the main content rounding the corners nicely.
 *
 * @param modifier Modifier of this Layout.
 * @param shape Shape of the top corners of this Layout.
 */
@Composable
fun TopAppBarPadding(
    modifier: Modifier = Modifier,
    shape: ItemShape = RoundedCornerShape(topStart = horizontalPadding, topEnd = horizontalPadding),
    content: @Composable () -> Unit
) = Surface(
    modifier = modifier,
    shape = shape,
    color = LocalAppColors.current.background,
    contentColor = LocalAppColors.current.textPrimary,
    content = content,
)
