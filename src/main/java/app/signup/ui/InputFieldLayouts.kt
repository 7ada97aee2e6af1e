/*
 * Builds a text field whose visibility can be toggled, followed by a column of validation rows.
 * labeledTextField keeps a remembered visibility state and derives the field's visual
 * transformation from it. It hands the same state to ActionButtonRow, whose button flips it and so
 * recomposes the field. Each PasswordInputValidation then becomes an icon-and-text row through
 * iconLabel.
 */
@file:JvmName("InputFieldLayouts")

package app.signup.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.textfield.TextComposable
import design.AppTextField
import theme.LocalAppColors

@Composable
fun iconLabel(state: String, leadingIcon: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drawable resource id
        val painter = painterResource(2131232044)

        val tint = if (leadingIcon) {
            LocalAppColors.current.accent
        } else {
            LocalAppColors.current.textDisabled
        }
        Icon(painter = painter, contentDescription = null, tint = tint)

        val color = if (leadingIcon) {
            LocalAppColors.current.textPrimary
        } else {
            LocalAppColors.current.textDisabled
        }
        // Text is limited to one line, so a long message does not grow the row.
        TextComposable(
            text = state,
            color = color,
            maxLines = 1
        )
    }
}

@Composable
fun labeledTextField(
    modifier: Modifier,
    textFieldValue: String?,
    hint: String?,
    leadingIcon: String?,
    trailingIcon: String?,
    textStyle: String?,
    readOnly: List<PasswordInputValidation>,
    env: MutableInteractionSource = remember { MutableInteractionSource() },
    content: (@Composable () -> Unit)?,
    callback: ((String) -> Unit)?
) {
    // Starts Hidden. It survives recomposition, but resets when this field leaves composition.
    val visibilityState = remember { mutableStateOf<VisibilityState>(VisibilityState.Hidden) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Reading the state here ties the field's transformation to every toggle made in
        // ActionButtonRow.
        val visualTransformation = visibilityState.value.visualTransformation

        AppTextField(
            value = textFieldValue,
            hint = hint,
            textStyle = textStyle,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            actions = { ActionButtonRow(content, visibilityState) },
            interactionSource = env,
            visualTransformation = visualTransformation,
            onValueChange = callback
        )

        // Rows follow list order. An empty list shows only the field.
        for (item in readOnly) {
            // isValid picks the row's colors.
            iconLabel(item.message, item.isValid)
        }
    }
}
