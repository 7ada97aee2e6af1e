package app.howitworks

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

// Covers the content area with a rounded rectangle; the content itself is not drawn.
class RoundDotDrawer(private val dotColor: Color) :(ContentDrawScope) -> Unit {
    /**
     * 6.dp is converted with the scope's density. At density 2.0 the corner radius is 12px.
     */
    override fun invoke(contextScope: ContentDrawScope) {
        val dotRadius = with(contextScope) { 6.dp.toPx() }
        val contextSize = CornerRadius(dotRadius, dotRadius)
        // drawContent is never called, so the rounded fill replaces the content instead of sitting
        // behind it.
        contextScope.drawRoundRect(dotColor, cornerRadius = contextSize)
    }
}
