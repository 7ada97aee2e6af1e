/*
 * Draws an award frame. The content is clipped to the shape that the current shape factory builds
 * for the corner radius, then filled with the scheme's background brush, then outlined with the
 * given brush. composed lets the modifier read composition locals where it is applied.
 */
package app.ui.award

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.style.CtcLocals
import ui.style.LoginState
import ui.style.TicketShapeFactory

fun Modifier.awardBorder(borderBrush: Brush, cornerRadius: Dp, borderWidth: Dp) = composed {
    clip(CtcLocals.shapeFactory.current.createShape(cornerRadius))
        .background(CtcLocals.ctcColorScheme.current.backgroundBrush)
        .padding(
            when (CtcLocals.shapeFactory.current) {
                // With LoginState there is no inset, so the border lies on the outer edge of the
                // background.
                LoginState -> 0.dp
                // With TicketShapeFactory the border is inset by one border width, so a strip of
                // background shows outside it. The when has no else branch, so any new factory
                // kind needs its own branch here.
                TicketShapeFactory -> borderWidth
            },
        )
        .border(
            width = borderWidth,
            brush = borderBrush,
            shape = CtcLocals.shapeFactory.current.createShape(cornerRadius),
        )
}
