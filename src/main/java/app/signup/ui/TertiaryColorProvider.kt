package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppColors

/** Tertiary content color from theme. */
val TertiaryColorProvider: @Composable () -> Color = {
    LocalAppColors.current.textDisabled
}
