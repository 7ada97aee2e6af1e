package app.signup.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.textfield.DecoratedTextField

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
    // Remembered so the label keeps the same interaction source across recompositions.
    val source = remember { MutableInteractionSource() }
    // isoCode feeds both the clickable label and the leading icon. The modifier is passed through
    // as given, including null.
    DecoratedTextField(
        modifier = modifier,
        value = value,
        label = label,
        placeholder = placeholder,
        composableLabel = {
            ClickableLabel(
                inputSource = source,
                onClick = onClick,
                isoCode = isoCode
            )
        },
        trailingIcon = trailingIcon,
        leadingIcon = FormComposable(isoCode),
        onValueChanged = onValueChanged
    )
}
