/*
 * Renders a possibly null label as tappable text with an unbounded ripple. Taps go straight to the
 * caller's onClick.
 */
package app.signup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.LabelText

@Composable
fun ClickableLabel(
    textFieldState: MutableInteractionSource?,
    onClick: () -> Unit,
    label: String?
) {
    // Padding is applied before clickable, so the 8dp end gap sits outside the tap and ripple
    // area.
    val paddedModifier: Modifier = Modifier.padding(end = 8.dp)

    val indication = ripple(bounded = false)

    // Passing the caller's interaction source lets other components observe this label's press
    // state.
    val clickableModifier = paddedModifier.clickable(
        interactionSource = textFieldState,
        indication = indication,
        onClick = { onClick() }
    )

    // A null label still composes, as empty text.
    LabelText(label.orEmpty(), clickableModifier)
}
