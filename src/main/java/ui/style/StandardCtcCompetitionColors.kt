/*
 * Defines the standard color set: a gray-edged light background and two multi-stop gold brushes.
 */
package ui.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal data object StandardCtcCompetitionColors : CtcCompetitionColors {
    /**
     * The edges are gray, with a flat near-white band from 30% to 76% of the height.
     */
    override val backgroundBrush = Brush.verticalGradient(
        0f to Color(0xFFC6C6C6),
        0.3f to Color(0xFFFEFEFE),
        0.76f to Color(0xFFFEFEFE),
        1f to Color(0xFFC6C6C6),
    )

    /**
     * Despite its name, this brush varies along the x axis and ends on its starting color at 1f,
     * so both edges match.
     */
    override val verticalBrush = Brush.horizontalGradient(
        0f to Color(0xFFFFE080),
        0.03f to Color(0xFFF0CD6D),
        0.09f to Color(0xFFDEB555),
        0.15f to Color(0xFFD1A444),
        0.21f to Color(0xFFC99A3A),
        0.29f to Color(0xFFC79737),
        0.65f to Color(0xFFF3C060),
        1f to Color(0xFFFFE080),
    )

    /**
     * Despite its name, this brush varies along the y axis, with seven stops from top to bottom.
     */
    override val horizontalBrush = Brush.verticalGradient(
        0f to Color(0xFFF7CB63),
        0.2f to Color(0xFFE5E592),
        0.39f to Color(0xFFF9F9A1),
        0.53f to Color(0xFFEAD16A),
        0.67f to Color(0xFFD1A755),
        0.83f to Color(0xFFEDCC70),
        1f to Color(0xFFBB8C3E),
    )
}
