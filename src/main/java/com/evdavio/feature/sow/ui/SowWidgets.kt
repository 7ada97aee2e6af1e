/*
 * Adds a modifier that runs a callback whenever its element gains focus, and a text button that
 * shows a 16 dp icon before an accent-styled label.
 */
package com.evdavio.feature.sow.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.textfield.AccentText

/** Runs [block] each time the element gains focus. */
internal fun Modifier.onFocusGained(block: () -> Unit): Modifier = onFocusChanged { if (it.isFocused) block() }

/** The text button with an icon that adds an extra income; inert when not [enabled]. */
@Composable
internal fun AddItemButton(
    text: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    icon: Painter,
    onClick: () -> Unit,
) {
    // The test tag is chained onto the caller's modifier, so every AddItemButton carries the same
    // tag whatever modifier it is given.
    TextButton(onClick = onClick, modifier = modifier.testTag("SowScreenTestTags Add Additional Button"), enabled = enabled) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(icon, contentDescription, Modifier.size(16.dp))
            // The 8 dp start padding is the gap between the icon and the label.
            AccentText(text, Modifier.padding(start = 8.dp))
        }
    }
}
