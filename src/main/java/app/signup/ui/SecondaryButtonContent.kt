/*
 * A composable holder that draws label as button text in the theme's onAccent colour.
 */
package app.signup.ui

import theme.AppTheme
import androidx.compose.runtime.Composable
import app.textfield.ButtonText

class SecondaryButtonContent(
    val label: String,
) {
    @Composable
    operator fun invoke() {
        ButtonText(
            text = label,
            color = AppTheme.colors.onAccent,
        )
    }
}
