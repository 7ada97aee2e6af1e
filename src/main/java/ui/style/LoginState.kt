package ui.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The plain award outline: every corner rounded by the radius. */
internal object LoginState : CtcCompetitionShapeFactory {
    @Composable
    override fun createShape(radius: Dp): Shape = RoundedCornerShape(radius)
}
