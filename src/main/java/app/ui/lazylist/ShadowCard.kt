/*
 * Wraps content in a full-width rounded Surface with elevation zero, so the only shadow shown is
 * the blurred dark-gray rectangle ShadowDrawer paints behind it from fixed dp values.
 */
package app.ui.lazylist

import theme.LocalAppColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** Surface variant that paints a blurred shadow offset from itself. */
@Composable
fun ShadowCard(
    modifier: Modifier,
    offsetX: Float,
    offsetY: Float,
    spread: Float,
    blurRadius: Float,
    cornerRadius: Float,
    elevation: Float,
    content: @Composable () -> Unit
) {
    val filled = modifier.fillMaxWidth(1f)
    // drawBehind paints before the Surface and its content, so the shadow lies underneath; its
    // corners use 5dp while the card's shape uses 16dp.
    Surface(
        modifier = filled
            .then(
                Modifier.drawBehind(
                    ShadowDrawer((-5).dp, 1.dp, 15.dp, 12.dp, 5.dp)
                )
            ),
        shape = RoundedCornerShape(16.dp),
        color = LocalAppColors.current.surface,
        elevation = 0.dp
    ) { content() }
}
