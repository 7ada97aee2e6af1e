package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour roles, one set for every screen. Composables read them through
 * [LocalAppColors] (or [AppTheme.colors]); [AppTheme] provides them.
 */
@Immutable
class AppColors(
    /** Behind a whole screen. */
    val background: Color,
    /** Cards, sheets, fields and bars laid on the background. */
    val surface: Color,
    /** Chips, toggles and other small areas set off from a surface. */
    val surfaceVariant: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    /** Disabled, inactive and pending states. */
    val textDisabled: Color,
    /** The brand colour: selected states, progress, links, primary buttons. */
    val accent: Color,
    /** Text and icons drawn on [accent]. */
    val onAccent: Color,
    /** A second accent, where two accents stand side by side (gradients, second steps). */
    val secondary: Color,
    val divider: Color,
    val border: Color,
    val iconTint: Color,
    val error: Color,
    val success: Color,
    /** Skeleton blocks shown while content loads. */
    val placeholder: Color,
    /** Dims what lies under an overlay. */
    val scrim: Color,
)

/** The app's default palette: light text on dark surfaces. */
val DarkPalette = AppColors(
    background = Color(0xFF10161C),
    surface = Color(0xFF1C252E),
    surfaceVariant = Color(0xFF2A3540),
    textPrimary = Color(0xFFF2F5F7),
    textSecondary = Color(0xFFA9B4BE),
    textDisabled = Color(0xFF5E6A75),
    accent = Color(0xFF2DB36F),
    onAccent = Color(0xFF0B1A12),
    secondary = Color(0xFFF2B531),
    divider = Color(0xFF303B46),
    border = Color(0xFF46525E),
    iconTint = Color(0xFFD0D7DD),
    error = Color(0xFFE5484D),
    success = Color(0xFF30C26B),
    placeholder = Color(0xFF36424E),
    scrim = Color(0x99000000),
)
