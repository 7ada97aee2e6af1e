/*
 * Draws the inner area of a text field, stacking the editable text and a one-line placeholder in
 * the same spot and showing only one of them at a time.
 */
package app.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * Decoration for text fields that shows the placeholder while the field is empty and unfocused
 */
internal class TextFieldDecorator(
    private val value: String,
    private val focused: Boolean,
    private val placeholder: String
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        val placeholderColor = LocalAppColors.current.textSecondary

        // Padding, a minimum height from FieldDimens.MinHeight and full width give every decorated
        // field the same inner box, with its content centred both ways.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .heightIn(min = FieldDimens.MinHeight)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first value is the text's alpha and the second is the placeholder's. An empty,
            // unfocused field gives 0f to 1f, so the placeholder shows; typing or focusing flips
            // this to 1f to 0f.
            val alphaState = if (value.isNotEmpty() || focused) {
                1f to 0f
            } else {
                0f to 1f
            }

            // Both children stay composed and only their alpha changes, so the box keeps the
            // larger of the two sizes and the hidden text field can still take a tap to gain
            // focus.
            Box(contentAlignment = Alignment.Center) {
                Row(modifier = Modifier.alpha(alphaState.first)) {
                    innerTextField()
                }
                BodyText(
                    text = placeholder,
                    modifier = Modifier.alpha(alphaState.second),
                    color = placeholderColor,
                    maxLines = 1
                )
            }
        }
    }
}
