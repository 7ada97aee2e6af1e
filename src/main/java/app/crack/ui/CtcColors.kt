package app.crack.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The crack-the-code card colours: the card's gradient and border, and its text. Light text on a dark
 * gradient, with a gold border, so the card stands apart from the page and its text stays readable.
 */
class CtcColors(
    val fGradientStartColor: Color = Color(0xFF1B1F3B),
    val fGradientEndColor: Color = Color(0xFF3A2D6B),
    val fBorderColor: Color = Color(0xFFD1A444),
    val primaryTextColor: Color = Color.White,
    val descriptionColor: Color = Color(0xFFB8BCD0),
)

/** The crack-the-code colours in force; outside a provider the defaults apply. */
val LocalCtcColors = staticCompositionLocalOf { CtcColors() }
