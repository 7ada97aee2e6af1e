package app.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** A field's fixed [text] (e.g. the currency symbol), shown before what is typed and not part of the value. */
class TextFieldText(val text: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val shift = this.text.length
        return TransformedText(AnnotatedString(this.text) + text, object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + shift
            override fun transformedToOriginal(offset: Int) = (offset - shift).coerceIn(0, text.length)
        })
    }
}
