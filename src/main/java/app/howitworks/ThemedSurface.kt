package app.howitworks

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.LocalAppColors

/*
 * Draws a radio button with its colors taken from the app colors.
 *
 * Any app color that is [Color.Unspecified] falls back to the
 * Material default radio button color of the same role.
 *
 * @param modifier Modifier to apply to this layout node.
 * @param checked whether this radio button is selected.
 * @param enabled Controls the enabled state of this radio button. When false, this component will not respond to user
 *   input, and it will appear visually disabled and disabled to accessibility services.
 * @param interactionSource the [MutableInteractionSource] representing the stream of interactions for this radio button.
 * @param onClick callback to invoke when this radio button is clicked.
 */
@Composable
fun ThemedSurface(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    onClick: (() -> Unit)? = null,
) {
    // Material defaults are read first so that any app color left as Color.Unspecified falls back
    // to the default of the same role.
    val switchColors = RadioButtonDefaults.colors()
    val checkedThumbColor = LocalAppColors.current.accent
    val checkedTrackColor = LocalAppColors.current.textDisabled
    val checkedBorderColor = LocalAppColors.current.textDisabled
    val uncheckedBorderColor = LocalAppColors.current.textDisabled

    // The arguments are positional and must follow the RadioButtonColors order: selected,
    // unselected, disabled selected, disabled unselected. Swapping two would color the wrong
    // state.
    val fullswitchColors = RadioButtonColors(
        if (checkedThumbColor == Color.Unspecified) {switchColors.selectedColor} else {checkedThumbColor},
        if (checkedTrackColor == Color.Unspecified) {switchColors.unselectedColor} else {checkedTrackColor},
        if (checkedBorderColor == Color.Unspecified) {switchColors.disabledSelectedColor} else {checkedBorderColor},
        if (uncheckedBorderColor == Color.Unspecified) {switchColors.disabledUnselectedColor} else {uncheckedBorderColor},
        )
    // A null onClick leaves the button without click handling. Its selection then changes only
    // through checked.
    RadioButton(
        selected = checked,
        onClick = onClick,
        modifier = modifier,
        enabled=enabled,
        colors = fullswitchColors,
        interactionSource=interactionSource,
    )
}
