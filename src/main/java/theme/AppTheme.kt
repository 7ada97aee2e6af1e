package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import style.AppTheme as TextStyles

/** The colours in force; [AppTheme] sets them, the default palette stands outside it. */
val LocalAppColors = staticCompositionLocalOf { DarkPalette }

object AppTheme {
    /** The colours of the nearest [AppTheme]. */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    /** The text styles of the nearest [AppTheme]. */
    val typography: TextStyles
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current
}

/**
 * Provides [typography] and [colors] to [content], and hands the same roles to Material 3, so that Material
 * components inside follow the app's palette.
 */
@Composable
fun AppTheme(
    typography: TextStyles = AppTypography(),
    colors: AppColors = DarkPalette,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalAppColors provides colors, LocalAppTypography provides typography) {
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = colors.accent,
                onPrimary = colors.onAccent,
                secondary = colors.secondary,
                background = colors.background,
                onBackground = colors.textPrimary,
                surface = colors.surface,
                onSurface = colors.textPrimary,
                surfaceVariant = colors.surfaceVariant,
                onSurfaceVariant = colors.textSecondary,
                outline = colors.border,
                outlineVariant = colors.divider,
                error = colors.error,
                scrim = colors.scrim,
            ),
            content = content,
        )
    }
}
