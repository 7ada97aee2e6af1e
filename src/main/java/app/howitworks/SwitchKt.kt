package app.howitworks

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors

@Composable
fun Switch(
modifier: Modifier = Modifier,
checked: Boolean,
onCheckedChange: (Boolean) -> Unit,
isEnabled: Boolean,
interactionSource: MutableInteractionSource = MutableInteractionSource()
) {
    // Disabled states all use the inactive color, so a disabled checked box and its border render
    // in one tone.
    val colors = CheckboxDefaults.colors().copy(
        checkedBorderColor = LocalAppColors.current.accent(),
        uncheckedBorderColor = LocalAppColors.current.inactive(),
        disabledUncheckedBorderColor = LocalAppColors.current.inactive(),
        disabledBorderColor = LocalAppColors.current.inactive(),
        checkedBoxColor = LocalAppColors.current.accent(),
        disabledCheckedBoxColor = LocalAppColors.current.inactive(),
        disabledUncheckedBoxColor = LocalAppColors.current.inactive(),
        checkedCheckmarkColor = if (isEnabled) LocalAppColors.current.onAccent() else LocalAppColors.current.inactive()
    )
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = isEnabled,
        colors = colors,
        interactionSource = interactionSource
    )
}
