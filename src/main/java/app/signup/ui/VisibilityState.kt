package app.signup.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import theme.LocalAppColors

/** Whether a secret field shows its text: hidden fields mask each character. */
enum class VisibilityState(val visualTransformation: VisualTransformation) {
    Visible(VisualTransformation.None),
    Hidden(PasswordVisualTransformation());

    fun toggled(): VisibilityState = if (this == Visible) Hidden else Visible
}

/** The icon of the show/hide toggle: a closed lock while the text is hidden, an open one while shown. */
@Composable
fun VisibilityToggleIcon(state: MutableState<VisibilityState>) {
    val hidden = state.value == VisibilityState.Hidden
    Icon(
        imageVector = if (hidden) Icons.Filled.Lock else Icons.Outlined.Lock,
        contentDescription = if (hidden) "Show password" else "Hide password",
        tint = LocalAppColors.current.iconTint
    )
}
