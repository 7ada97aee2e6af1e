package app.crack.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The crack-the-code card colours: the card's gradient and border, and its text. Light text on a dark
 * gradient, with a gold border, so the card stands apart from the page and its text stays readable.
 * A code group's header: light text and icon over a two-tone gold ornament.
 */
class CtcColors(
    val fGradientStartColor: Color = Color(0xFF1B1F3B),
    val fGradientEndColor: Color = Color(0xFF3A2D6B),
    val fBorderColor: Color = Color(0xFFD1A444),
    val primaryTextColor: Color = Color.White,
    val descriptionColor: Color = Color(0xFFB8BCD0),
    val headerContent: Color = Color.White,
    val graphicPrimary: Color = Color(0xFFD1A444),
    val graphicSecondary: Color = Color(0xFFF3C060),
)

/** The crack-the-code colours in force; outside a provider the defaults apply. */
val LocalCtcColors = staticCompositionLocalOf { CtcColors() }
