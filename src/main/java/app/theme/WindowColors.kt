package app.theme

import androidx.compose.ui.graphics.Color
import theme.DarkPalette

/** Behind a whole screen, as the status bar is painted: the default palette's background. */
val BackgroundColor: Color = DarkPalette.background

/** Laid translucently over [BackgroundColor] to lift a surface (the navigation bar) above it. */
val OverlayColor: Color = Color.White
