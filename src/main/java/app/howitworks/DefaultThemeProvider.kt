/*
 * Supplies preview code with fixed dark colours and one typography instance, each created once and
 * returned on every call.
 */
package app.howitworks

import theme.AppColors
import theme.AppTypography
import theme.DarkPalette

/**
 * Default [PreviewAppThemeBundle], backed by [DarkPalette].
 */
internal object DefaultThemeProvider : PreviewAppThemeBundle {
    private val palette: AppColors = DarkPalette

    private val typography: AppTypography = AppTypography()

    override fun getTheme(): AppColors = palette

    override fun getBundle(): AppTypography = typography
}
