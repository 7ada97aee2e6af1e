/*
 * Draws one of the change-password form's three fields as an outlined, single-line password input.
 * PasswordPanel.entries[passwordId] picks both the DataModel text that is shown and the
 * PasswordAction sent on each edit, so the two always refer to the same field. Visibility is not
 * held here: the caller owns it, and the Show/Hide button only asks it for the flipped value.
 */
@file:JvmName("FormComposable")

package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.state.DataModel
import app.ui.state.PasswordAction
import app.ui.state.PasswordPanel
import com.evdavio.R

/**
 * One password field of the change-password form: [passwordId] is the field's [PasswordPanel] ordinal,
 * which picks its text in [state] and the event each edit sends. The text is masked unless
 * [isVisibilityEnabled]; the Show/Hide button asks [toggleVisibility] for the opposite.
 */
@Composable
@JvmName("FormField")
fun FormComposable(
    isVisibilityEnabled: Boolean,
    state: DataModel,
    passwordId: Int,
    modifier: Modifier,
    onEvent: (PasswordAction) -> Unit,
    toggleVisibility: (Boolean) -> Unit,
    passwordContext: Int?,
    label: Int,
) {
    // Throws IndexOutOfBoundsException when passwordId is negative or not less than the number of
    // PasswordPanel entries.
    val panel = PasswordPanel.entries[passwordId]
    OutlinedTextField(
        value = when (panel) {
            // CHANGE is the new-password field, CONFIRM its repeat and OLD the current password.
            // The same mapping is used for the events below.
            PasswordPanel.CHANGE -> state.newPassword
            PasswordPanel.CONFIRM -> state.confirmPassword
            PasswordPanel.OLD -> state.oldPassword
        },
        onValueChange = {
            onEvent(when (panel) {
                // Each keystroke sends the whole new text, not a delta, and the field shows only
                // what comes back through state.
                PasswordPanel.CHANGE -> PasswordAction.NewPasswordChanged(it)
                PasswordPanel.CONFIRM -> PasswordAction.NewPasswordConfirmChanged(it)
                PasswordPanel.OLD -> PasswordAction.CurrentPasswordChanged(it)
            })
        },
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        label = { Text(stringResource(label)) },
        supportingText = passwordContext?.let { { Text(stringResource(it)) } },
        singleLine = true,
        visualTransformation = if (isVisibilityEnabled) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailingIcon = {
            TextButton(onClick = { toggleVisibility(!isVisibilityEnabled) }) {
                // The label names what a tap would do: it reads "hide" while the text is visible
                // and "show" while it is masked.
                Text(stringResource(if (isVisibilityEnabled) R.string.change_password_hide else R.string.change_password_show))
            }
        },
    )
}
