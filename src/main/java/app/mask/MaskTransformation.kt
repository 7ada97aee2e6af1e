package app.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the raw input inside [mask], whose letters mark the places that take a character: "12" in
 * "DD/MM" shows as "12/". Input beyond the mask's letters is not shown.
 */
class MaskTransformation(val mask: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        // Where each typed character lands in the shown text.
        val positions = ArrayList<Int>()
        var next = 0
        for (c in mask) {
            if (next == text.length) break
            if (Character.isLetter(c)) {
                positions += out.length
                out.append(text[next++])
            } else {
                out.append(c)
            }
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) =
                if (offset < positions.size) positions[offset] else out.length

            override fun transformedToOriginal(offset: Int) = minOf(positions.count { it < offset }, text.length)
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
