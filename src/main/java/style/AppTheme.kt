package style

import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles by role. theme.AppTypography holds the app's own; a brand that draws with
 * its own font hands its set to components.BrandTheme.
 */
interface AppTheme {
    val title: TextStyle
    val button: TextStyle
    val captionBold: TextStyle
    val overline: TextStyle
    val headline: TextStyle
    val subtitle: TextStyle
    val label: TextStyle
    val labelBold: TextStyle
    val caption: TextStyle
    val body: TextStyle
    val bodyBold: TextStyle
}
