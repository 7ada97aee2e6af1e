/*
 * Supplies fixed theme defaults through PreviewAppThemeBundle: the dark palette as colors and a
 * default-constructed AppTypography, each created once and reused.
 */
package app.howitworks

import theme.AppColors
import theme.AppTypography
import theme.DarkPalette

internal object AppDefaults : PreviewAppThemeBundle {
    private val defaultOptions = AppTypography()
    private val defaultTheme: AppColors = DarkPalette

    override fun getTheme(): AppColors {
        return defaultTheme
    }

    override fun getBundle(): AppTypography {
        return defaultOptions
    }

}
