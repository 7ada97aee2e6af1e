/*
 * Builds a country input by handing value, label and placeholder to DecoratedTextField and
 * supplying its own layout. That layout puts a ClickableLabel showing isoCode in the top slot and
 * a CountryFlag for the same code in the leading slot. A null placeholder becomes an empty string
 * and a null modifier becomes a blank Modifier.
 */
package app.signup.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.textfield.DecoratedTextField
import app.textfield.TextFieldLayout

/**
 * Typed text reaches only onValueChanged, while taps on the ISO code label go to onClick; if
 * onClick is null, those taps do nothing.
 */
@Composable
fun CountryInputField(
    isoCode: String,
    value: String,
    placeholder: String?,
    label: String,
    modifier: Modifier? = null,
    interactionSource: MutableInteractionSource? = null,
    trailingIcon: (@Composable () -> Unit)?,
    onValueChanged: (String) -> Unit,
    onClick: (() -> Unit)? = null
) {
    // Caller's source if given, else one remembered so the label keeps the same source across recompositions.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // isoCode feeds both the clickable label and the leading icon.
    DecoratedTextField(
        value = value,
        label = label,
        placeholder = placeholder.orEmpty(),
        layout = { colors, content ->
            TextFieldLayout(modifier ?: Modifier, colors, label, null, top = {
                ClickableLabel(
                    textFieldState = source,
                    onClick = { onClick?.invoke() },
                    label = isoCode
                )
            }, content = content)
        },
        trailing = trailingIcon,
        leading = { CountryFlag(isoCode = isoCode) },
        onValueChange = onValueChanged
    )
}
