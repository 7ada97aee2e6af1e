package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import style.AppTheme

object ThemeTokens {
    /** The text styles in force where [composer] composes now, as [AppTheme.typography] reads them. */
    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): AppTheme = composer.consume(LocalAppTypography)
}
