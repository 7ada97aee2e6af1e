package cards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.Dp
import app.ui.lazylist.ShadowDrawer
import theme.LocalAppColors

/**
 * A card on the theme's surface over a shadow of the geometry given (in ShadowDrawer's order);
 * its corners are rounded by [cornerRadius].
 */
@Composable
fun ContentCard(
    modifier: Modifier,
    offsetX: Dp,
    offsetY: Dp,
    spread: Dp,
    blurRadius: Dp,
    cornerRadius: Dp,
    elevation: Dp,
    content: @Composable () -> Unit,
) = Surface(
    modifier = modifier.drawBehind(ShadowDrawer(offsetX, offsetY, spread, blurRadius, cornerRadius)),
    shape = RoundedCornerShape(cornerRadius),
    color = LocalAppColors.current.surface,
    elevation = elevation,
    content = content,
)
