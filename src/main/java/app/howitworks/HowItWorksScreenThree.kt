/*
 * Provides ThemeProvider with the ScreenThreeColors palette and a TextStyleBundle built from 0.
 */
package app.howitworks

import theme.AppColors
import app.colors.ScreenThreeColors
import app.textStyles.TextStyleBundle

object HowItWorksScreenThree : ThemeProvider {
    override val config = TextStyleBundle(0)
    override val theme: AppColors = ScreenThreeColors
}
