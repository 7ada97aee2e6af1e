package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppColors

/** Primary content color from theme. */
val PrimaryColorProvider: @Composable () -> Color = {
    LocalAppColors.current.textPrimary
}
