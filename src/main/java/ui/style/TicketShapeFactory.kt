/*
 * Converts the Dp radius to pixels using the current composition's density, then wraps it in a
 * TicketShape. It must be called during composition.
 */
package ui.style

import androidx.compose.ui.graphics.Shape as ItemShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

internal object TicketShapeFactory : CtcCompetitionShapeFactory {
    @Composable
    override fun createShape(radius: Dp): ItemShape = TicketShape(LocalDensity.current.run { radius.toPx() })
}
