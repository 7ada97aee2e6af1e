package app.howitworks

import app.textStyles.TextStyleBundle
import theme.AppColors

/** A how-it-works screen's text style bundle and colours. */
interface ThemeProvider {
    val config: TextStyleBundle
    val theme: AppColors
}
