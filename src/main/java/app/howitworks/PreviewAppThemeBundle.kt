/*
 * Supplies the colors and typography that a themed preview is drawn with.
 */
package app.howitworks

import theme.AppColors
import theme.AppTypography

interface PreviewAppThemeBundle {
     fun getTheme(): AppColors
     fun getBundle(): AppTypography
}
