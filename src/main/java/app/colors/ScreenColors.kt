/*
 * Builds the four how-it-works screen palettes: each is a new AppColors holding the dark palette's
 * roles, with two of them, the accent and the secondary, replaced by the pair given for that
 * screen.
 */
package app.colors

import androidx.compose.ui.graphics.Color
import theme.AppColors
import theme.DarkPalette

/** The how-it-works screens' palettes: the default dark palette, each screen with its own accent pair. */
val ScreenOneColors = screenColors(accent = Color(0xFF2DB36F), secondary = Color(0xFFF2B531))
val ScreenTwoColors = screenColors(accent = Color(0xFF3B8FE5), secondary = Color(0xFF2DB36F))
val ScreenThreeColors = screenColors(accent = Color(0xFFF2B531), secondary = Color(0xFF3B8FE5))
val ScreenFourColors = screenColors(accent = Color(0xFFB06CE0), secondary = Color(0xFFF2B531))

/**
 * The arguments are positional, so their order must match AppColors' constructor. Here accent is
 * the seventh and secondary the ninth. onAccent still comes from the dark palette while accent
 * changes.
 */
private fun screenColors(accent: Color, secondary: Color) = with(DarkPalette) {
    AppColors(
        background, surface, surfaceVariant, textPrimary, textSecondary, textDisabled, accent, onAccent,
        secondary, divider, border, iconTint, error, success, placeholder, scrim,
    )
}
