package ui.style

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The crack-the-code competition's look in force: its colour scheme and award shape. Outside a
 * provider the standard scheme with plain rounded awards applies.
 */
object CtcLocals {
    val ctcColorScheme = staticCompositionLocalOf<CtcCompetitionColors> { StandardCtcCompetitionColors }
    val shapeFactory = staticCompositionLocalOf<CtcCompetitionShapeFactory> { LoginState }
}
