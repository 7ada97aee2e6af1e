package app.howitworks

import app.animation.TextStyleBundle
import app.theme.AppColors
import app.theme.DarkPalette

/**
 * Default [ThemeProvider], backed by [DarkPalette].
 */
internal object DefaultThemeProvider : ThemeProvider {
    /**
     * Always the dark palette; no other palette is chosen here.
     */
    private val palette: AppColors = DarkPalette

    private val typography: TextStyleBundle = TextStyleBundle(0)

    override fun getTheme(): AppColors = palette

    override fun getBundle(): TextStyleBundle = typography
}
