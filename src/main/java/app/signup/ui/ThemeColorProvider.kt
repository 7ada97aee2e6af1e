/*
 * Supplies the disabled text theme color as a composable lambda, read each time it is invoked.
 */
package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

object ThemeColorProvider {
    val instance: @Composable () -> Color
        get() = { AppTheme.colors.textDisabled }
}
