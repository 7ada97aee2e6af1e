/*
 * Holds two standalone composables: previewFooter wraps Footer in Offscreen, and previewEmptyState
 * draws a full-width translucent overlay whose centered column holds a Divider and a message from
 * a string resource.
 */
@file:JvmName("PreviewScreens")

package app.signup.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.howitworks.Divider
import app.preview.Offscreen
import app.textfield.TextComposable
import theme.LocalAppColors

/** Footer shown inside the offscreen container */
@Composable
fun previewFooter() {
    Offscreen {
        Footer()
    }
}

/** Dimmed overlay that swallows clicks and shows an indicator with a message */
@Composable
fun previewEmptyState() {
    // The clickable with no indication and an empty onClick consumes taps without a ripple, so
    // they are not handled by content beneath. Alpha 0.4 on Transparent's black channels gives a
    // 40% black scrim, and the height follows the content.
    Box(
        modifier = Modifier.fillMaxWidth(fraction = 1.0f)
            .clickable(interactionSource = null, indication = null, onClick = {})
            .background(Color.Transparent.copy(alpha = 0.4f), RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // spacedBy adds 16dp only between the divider and the message, not around them.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Divider()
            TextComposable(text = stringResource(2132084887), color = LocalAppColors.current.textPrimary)
        }
    }
}
