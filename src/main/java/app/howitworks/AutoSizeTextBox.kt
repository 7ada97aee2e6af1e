package app.howitworks

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Box of the size [modifier] gives it, painted by [onDraw] (AutoSizeText draws its stripes here).
 */
@Composable
fun AutoSizeTextBox(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    Canvas(modifier = modifier, onDraw = onDraw)
}
