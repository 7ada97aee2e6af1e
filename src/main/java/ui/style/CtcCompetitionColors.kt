package ui.style

import androidx.compose.ui.graphics.Brush

/**
 * The brushes of a crack-the-code competition's awards and counters: the standard scheme or the
 * raffle scheme. [CtcLocals.ctcColorScheme] holds the one in force.
 */
sealed interface CtcCompetitionColors {
    val backgroundBrush: Brush
    val horizontalBrush: Brush
    val verticalBrush: Brush
}
