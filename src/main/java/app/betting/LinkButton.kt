/*
 * Draws a tappable, underlined text button for one choice, with an optional caption above the main
 * label. Each color (background, label, caption, underline) is picked by the disabled and selected
 * flags, disabled first, and animates to its new value when a flag changes. Taps reach onClick
 * only while the button is not disabled.
 */
package app.betting

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import app.textfield.CaptionText
import theme.AppTheme

@Composable
fun LinkButton(text: String, supportText: String?, selected: Boolean, disable: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val theme = AppTheme.colors
    // Disabled takes priority over selected, so with both flags true the background is
    // surfaceVariant.
    val backgroundColor by animateColorAsState(
        if (disable) theme.surfaceVariant
        else if (selected) theme.accent
        else theme.surface,
        label = "backgroundColor"
    )
    val textColor by animateColorAsState(
        if (disable) theme.textDisabled
        else if (selected) theme.onAccent
        else theme.textPrimary,
        label = "textColor"
    )
    val supportTextColor by animateColorAsState(
        if (disable) theme.textDisabled
        else if (selected) theme.onAccent
        else Color(0xFF517589),
        label = "supportTextColor"
    )
    val borderColor by animateColorAsState(
        if (disable) theme.border
        else if (selected) theme.accent
        else theme.accent,
        label = "underlineColor"
    )
    // When disabled, no click handling is attached at all, so taps do nothing.
    val chainModifier = if (!disable) {
        Modifier.clickable { onClick() }
    } else {
        Modifier
    }
    // The caller's modifier is chained after the click handling.
    Surface(modifier = chainModifier.then(modifier), color = backgroundColor) {
        // The animated color is read into a local so the draw lambda uses its current value.
        val lineColor = borderColor
        Column(
            // Underline drawn along the bottom edge
            Modifier.composed(inspectorInfo = { properties["color"] = lineColor }) {
                // Converts the 2 dp stroke to pixels for the current density, e.g. 6 px at density
                // 3.
                val strokeWidth = with(LocalDensity.current) { 2.dp.toPx() }
                drawBehind {
                    // The line is centered half a stroke above the bottom, so the whole stroke
                    // stays inside the bounds: at 6 px it spans from height minus 6 to height.
                    val y = size.height - strokeWidth / 2
                    drawLine(
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        color = lineColor,
                        strokeWidth = strokeWidth
                    )
                }
            }.padding(2.dp),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            // Null, empty or whitespace-only support text hides the caption, leaving only the body
            // text.
            if (!supportText.isNullOrBlank()) {
                CaptionText(
                    text = supportText,
                    color = supportTextColor,
                    textAlign = TextAlign.Center
                )
            }
            BodyText(text = text, color = textColor, textAlign = TextAlign.Center)
        }
    }
}
