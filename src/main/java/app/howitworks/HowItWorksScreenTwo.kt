/*
 * Provides ThemeProvider with the ScreenTwoColors palette and a TextStyleBundle built from 0.
 */
package app.howitworks

import theme.AppColors
import app.colors.ScreenTwoColors
import app.textStyles.TextStyleBundle

object HowItWorksScreenTwo : ThemeProvider {
    override val config = TextStyleBundle(0)
    override val theme: AppColors = ScreenTwoColors
}
