/*
 * Provides ThemeProvider with the ScreenOneColors palette and a TextStyleBundle built from 0.
 */
package app.howitworks

import theme.AppColors
import app.colors.ScreenOneColors
import app.textStyles.TextStyleBundle

object HowItWorksScreenOne : ThemeProvider {
    override val config = TextStyleBundle(0)
    override val theme: AppColors = ScreenOneColors
}
