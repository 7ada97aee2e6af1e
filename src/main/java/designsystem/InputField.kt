/*
 * Wraps Material 3's OutlinedTextField with the theme's colours and the form's fixed settings, so
 * sign-up fields pass only text, labels and callbacks. The field is controlled: it shows value and
 * reports each edit through onValueChange, so nothing changes on screen until the caller passes
 * the new text back. An error replaces the supporting line and turns the border to the error
 * colour.
 */
package designsystem

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.textfield.CaptionText
import app.textfield.LabelText
import theme.LocalAppColors

/**
 * The sign-up form's one-line text input: label above the text, placeholder while empty, and under it
 * the error when there is one, else [supportingContent]. A read-only field takes taps through
 * [interactionSource] only.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String = "",
    label: String? = null,
    error: String? = null,
    readOnly: Boolean = false,
    inputType: KeyboardType = KeyboardType.Text,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    supportingContent: @Composable () -> Unit = {},
    onValueChange: (String) -> Unit = {},
) {
    // Reading LocalAppColors here makes the field recompose with the new colours when the theme
    // changes.
    val colors = LocalAppColors.current
    // Label and prefix get a slot only when their strings are non-null, so Material leaves the
    // slot out instead of drawing empty text. singleLine keeps the value on one line, and the
    // keyboard type comes from inputType. A read-only field still takes focus and taps, which
    // callers see through interactionSource.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        readOnly = readOnly,
        label = label?.let { { LabelText(it) } },
        placeholder = { LabelText(placeholder, color = colors.placeholder) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix?.let { { LabelText(it, color = colors.textPrimary) } },
        supportingText = { if (error != null) CaptionText(error, color = colors.error) else supportingContent() },
        isError = error != null,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = inputType),
        singleLine = true,
        interactionSource = interactionSource,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colors.accent,
            unfocusedBorderColor = colors.border,
            errorBorderColor = colors.error,
            focusedTextColor = colors.textPrimary,
            unfocusedTextColor = colors.textPrimary,
        ),
    )
}
