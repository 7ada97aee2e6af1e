/*
 * Draws a 56 dp tall button with a border and rounded left corners, a centered label and an icon
 * at its end. The background, border, icon and label colors follow the disabled and selected
 * flags, with disabled checked first, and they animate when a flag changes. The outer Box takes
 * the caller's modifier so that the icon can be aligned over the end of the Surface.
 */
package app.betting

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.textfield.ButtonText
import theme.AppTheme

@Composable
fun OddsButton(onClick: () -> Unit, modifier: Modifier, selected: Boolean, disabled: Boolean) {
    val theme = AppTheme.colors
    val backgroundColor by animateColorAsState(
        if (disabled) theme.surfaceVariant
        else if (selected) theme.accent
        else theme.surface,
        label = "backgroundColor"
    )
    // Only the disabled flag changes this color. The border and the icon tint both use it, so
    // selection leaves them unchanged.
    val textColor by animateColorAsState(
        if (disabled) theme.textDisabled
        else theme.textSecondary,
        label = "backgroundColor"
    )
    val oddsTextColor by animateColorAsState(
        if (disabled) theme.textDisabled
        else if (selected) theme.onAccent
        else theme.textPrimary,
        label = "backgroundColor"
    )
    Box(modifier = modifier) {
        Surface(
            modifier = Modifier
                .height(56.dp),
            shape = RoundedCornerShape(5.dp, 0.dp, 0.dp, 5.dp),
            color = backgroundColor,
            border = BorderStroke(1.dp, textColor)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !disabled) { onClick() },
                contentAlignment = Alignment.Center
            ) {
                ButtonText(text = "", modifier = Modifier, color = oddsTextColor)
            }
        }
        // Drawn after the Surface so it sits on top, 11 dp in from the end and tinted like the
        // border.
        Image(
            painter = painterResource(id = R.drawable.ic_bc_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 11.dp),
            colorFilter = ColorFilter.tint(textColor)
        )
    }
}
