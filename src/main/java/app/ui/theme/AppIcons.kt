package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's icon set; each icon is an extension property drawn where it is used (e.g. `CtcGroupHeaderGraphic`). */
class AppIcons

/** The icon set in force. */
val LocalAppIcons = staticCompositionLocalOf { AppIcons() }
