/*
 * A Material 3 Button painted from the app palette's accent and onAccent colours. The caller
 * supplies the click handler and can override the padding.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.ButtonText
import theme.LocalAppColors

/** The screen's main action: a filled button in the accent colour with its word on it. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // The palette is read once, so the container, the content colour and the label all use the
    // same values.
    val colors = LocalAppColors.current
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = colors.accent, contentColor = colors.onAccent),
        contentPadding = contentPadding,
    ) {
        // The label's colour is passed again so it always matches the button's content colour.
        ButtonText(text, color = colors.onAccent)
    }
}
