/*
 * Renders one selectable chip: a rounded, clickable row at least 48dp tall that holds a selection
 * indicator and a text label, and passes clicks to onClick.
 */
@file:JvmName("ChipComponents")

package app.signup.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.howitworks.ThemedSurface
import app.textfield.BodyText
import theme.AppTheme

// isEnabled is not read: the indicator and the click handling are always enabled.
@Composable
fun chip(text: String, modifier: Modifier, isSelected: Boolean, isEnabled: Boolean, onClick: () -> Unit) {
    val backgroundColor = AppTheme.colors.surface
    val backgroundShape = RectangleShape
    val cornerRadius = 12.dp

    val shape = RoundedCornerShape(cornerRadius)

    var mod = modifier

    // Sets a 48dp floor on the chip's height; a taller label still makes the chip taller.
    mod = mod.defaultMinSize(minHeight = 48.dp)
    // Clipping comes before clickable and background, so the press feedback and the fill are both
    // cut to the 12dp rounded corners, even though the background is drawn with a rectangle shape.
    mod = mod.clip(shape)
    mod = mod.clickable(
        enabled = true,
        onClick = onClick
    )
    mod = mod.background(backgroundColor, backgroundShape)
    // Padding comes after the background, so the 16dp horizontal inset lies inside the filled,
    // clickable area.
    mod = mod.padding(horizontal = 16.dp)

    Row(
        modifier = mod,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
        )
        {
        // The indicator receives the chip's selection state, and its enabled argument is fixed.
        ThemedSurface(checked = isSelected, enabled = true)
        BodyText(
            text = text,
            color = AppTheme.colors.textPrimary
        )
    }
}
