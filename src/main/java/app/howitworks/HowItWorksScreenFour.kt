/*
 * Provides ThemeProvider with the ScreenFourColors palette and a TextStyleBundle built from 0.
 */
package app.howitworks

import theme.AppColors
import app.colors.ScreenFourColors
import app.textStyles.TextStyleBundle

object HowItWorksScreenFour : ThemeProvider {
    override val config = TextStyleBundle(0)
    override val theme: AppColors = ScreenFourColors
}
