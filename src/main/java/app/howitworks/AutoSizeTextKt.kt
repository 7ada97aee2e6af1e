/*
 * Draws alternating translucent white and black bands sized from a text measurement; the
 * characters of the text are never drawn. The text is measured at 10sp. That width is compared
 * with a box that takes 1% of the available width. The result decides how many characters each
 * band covers.
 */
@file:JvmName("AutoSizeTextKt")

package app.howitworks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import kotlin.math.ceil

private val textSize = 10.sp

private val whiteOverlay = Color.White.copy(alpha = 0.4f)
private val blackOverlay = Color.Black.copy(alpha = 0.4f)

@Composable
fun AutoSizeText(text: String) {
    val textMeasurer = rememberTextMeasurer()
    val textSizePx =
        textMeasurer.measure(text = buildAnnotatedString { append(text) }, style = TextStyle(fontSize = textSize)).size.toSize()
    AutoSizeTextBox(
        modifier = Modifier.fillMaxWidth(0.01f),
    ) {
        // Characters per band is the measured text width divided by the box width, rounded up. For
        // example, 250px of text over a 10px box gives 25.
        val charSplit = ceil(textSizePx.width / size.width).toInt()

        // Chunks the characters into groups of charSplit, with a shorter last group. Each group
        // gets one rect that is charSplit box widths wide and placed after the previous one. Even
        // indices get the white overlay and odd indices get the black one.
        text.toList().windowed(charSplit, step = charSplit, partialWindows = true).forEachIndexed { index, menuText ->
            drawRect(
                color = if (index % 2 == 0) whiteOverlay else blackOverlay,
                topLeft = Offset(index * size.width * charSplit, 0f),
                size = Size(size.width * charSplit, size.height)
            )
        }
    }
}
