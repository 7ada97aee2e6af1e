package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Draws [color] over what this element draws, only where it has drawn (the content's own shape): the element is
 * drawn in a layer of its own, so what lies under it is left as it is.
 */
fun Modifier.colorOverlay(color: Color): Modifier = graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        drawRect(color, blendMode = BlendMode.SrcAtop)
    }
