/*
 * Despite its name, renders a Material 3 checkbox colored from the app theme. Accent is used when
 * checked, textDisabled for the unchecked border and the listed disabled parts, and onAccent for
 * the checkmark.
 */
package app.howitworks

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors

@Composable
fun Switch(
modifier: Modifier = Modifier,
checked: Boolean,
onCheckedChange: (Boolean) -> Unit,
isEnabled: Boolean,
interactionSource: MutableInteractionSource = MutableInteractionSource()
) {
    // copy keeps the Material default for every color not named here, such as the unchecked box
    // fill and the disabled checkmark.
    val colors = CheckboxDefaults.colors().copy(
        checkedBorderColor = LocalAppColors.current.accent,
        uncheckedBorderColor = LocalAppColors.current.textDisabled,
        disabledUncheckedBorderColor = LocalAppColors.current.textDisabled,
        disabledBorderColor = LocalAppColors.current.textDisabled,
        checkedBoxColor = LocalAppColors.current.accent,
        disabledCheckedBoxColor = LocalAppColors.current.textDisabled,
        disabledUncheckedBoxColor = LocalAppColors.current.textDisabled,
        checkedCheckmarkColor = LocalAppColors.current.onAccent
    )
    // Checked state is controlled by the caller. A tap only calls onCheckedChange with the new
    // value, and the box changes once that value comes back as checked.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = isEnabled,
        colors = colors,
        interactionSource = interactionSource
    )
}
