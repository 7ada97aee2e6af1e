package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import style.AppTheme
import theme.LocalAppTypography

/** Draws [content] with the brand's [typography] in place of the app's; the colours stay. */
@Composable
fun BrandTheme(typography: AppTheme, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppTypography provides typography, content = content)
}
