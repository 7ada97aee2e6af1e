package design

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import app.textfield.LabelText
import designsystem.InputField

/**
 * A text input whose end holds [actions] (e.g. a show/hide toggle) after the [trailingIcon] text.
 * [textStyle] is its label, [hint] its placeholder and [leadingIcon] the text before the value.
 */
@Composable
fun AppTextField(
    value: String?,
    hint: String?,
    textStyle: String?,
    leadingIcon: String?,
    trailingIcon: String?,
    actions: @Composable () -> Unit,
    interactionSource: MutableInteractionSource,
    visualTransformation: VisualTransformation,
    onValueChange: ((String) -> Unit)?,
) = InputField(
    value = value.orEmpty(),
    placeholder = hint.orEmpty(),
    label = textStyle,
    prefix = leadingIcon,
    trailingIcon = { Row { if (trailingIcon != null) LabelText(trailingIcon); actions() } },
    visualTransformation = visualTransformation,
    interactionSource = interactionSource,
    onValueChange = { onValueChange?.invoke(it) },
)
