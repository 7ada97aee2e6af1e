package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.TextComposable
import buttons.AppButton
import theme.AppTheme

/** The app's filled button with its word: accent when it can be pressed, muted when not. */
@Composable
fun Button(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, enabled: Boolean = true, padding: PaddingValues = ButtonDefaults.ContentPadding, style: ButtonStyle = ButtonStyle.Primary) {
    AppButton(onClick = onClick, modifier = modifier, enabled = enabled, padding = padding) {
        TextComposable(text, color = if (enabled) AppTheme.colors.onAccent else AppTheme.colors.textDisabled, style = AppTheme.typography.button)
    }
}

/** The button's style; the app has the one, [Primary], which [Button] draws. */
enum class ButtonStyle { Primary }
