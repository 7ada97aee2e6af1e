package app.howitworks

import app.colors.AppColors
import app.fonts.TextStyleBundle

/**
 * Supplies the colors and text styles that AppThemePreview passes to AppTheme.
 */
interface PreviewAppThemeBundle {
     fun getTheme(): AppColors
     fun getBundle(): TextStyleBundle
}
