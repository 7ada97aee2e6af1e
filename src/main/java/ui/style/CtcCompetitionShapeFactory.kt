package ui.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Makes the outline of a crack-the-code award for a corner radius: plain rounded corners
 * ([LoginState]) or ticket cut-outs ([TicketShapeFactory]).
 */
sealed interface CtcCompetitionShapeFactory {
    @Composable
    fun createShape(radius: Dp): Shape
}
