/*
 * Defines the raffle color set: a plain white background, two purple-to-magenta brushes and an
 * extra accent color.
 */
package ui.style

import androidx.compose.ui.graphics.SolidColor as SolidColorBrush
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal data object RaffleCtcCompetitionColors : CtcCompetitionColors {
    override val backgroundBrush = SolidColorBrush(Color.White)

    /**
     * The stops mirror around 0.5, so the brush starts and ends on the same purple and peaks in
     * magenta at the center.
     */
    override val horizontalBrush = Brush.horizontalGradient(
        0.0f to Color(0xFF703389),
        0.5f to Color(0xFFB52388),
        1.0f to Color(0xFF703389),
    )

    override val verticalBrush = Brush.horizontalGradient(
        0.0f to Color(0xFF703389),
        0.5f to Color(0xFFB52388),
        1.0f to Color(0xFF703389),
    )

    /**
     * Not an override, so callers reach it only through this object, not through
     * CtcCompetitionColors.
     */
    val accentColor = Color(0xFF713489)
}
