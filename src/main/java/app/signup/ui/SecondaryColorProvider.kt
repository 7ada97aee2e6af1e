package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppColors

/** Secondary content color from theme. */
val SecondaryColorProvider: @Composable () -> Color = {
    LocalAppColors.current.textSecondary
}
