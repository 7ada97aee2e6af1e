package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

/** Draws [color] over what this element draws, only where it has drawn (the content's own shape). */
fun Modifier.colorOverlay(color: Color): Modifier = drawWithContent {
    drawContent()
    drawRect(color, blendMode = BlendMode.SrcAtop)
}
