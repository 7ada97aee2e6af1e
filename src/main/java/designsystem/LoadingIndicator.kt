package designsystem

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import theme.LocalAppColors

/** The design system's busy spinner, in the accent colour. */
@Composable
fun LoadingIndicator() {
    CircularProgressIndicator(color = LocalAppColors.current.accent)
}
