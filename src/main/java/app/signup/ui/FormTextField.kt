@file:JvmName("FormTextField")

package app.signup.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import search.SearchSections.SearchSectionState
import app.mask.MaskTransformation
import app.textfield.DecoratedTextField
import theme.LocalAppTypography

/**
 * Form text field that formats its value with the field's mask
 * and shows the not yet filled part of the mask after the input
 */
@Composable
fun FormTextField(field: SearchSectionState, onTextChanged: (SearchSectionState, String) -> Unit, modifier: Modifier, trailingIcon: (@Composable () -> Unit)?) {
    val trailingText = field.mask

    // Letters in the mask mark the positions that take input
    val letterCount = trailingText.count { Character.isLetter(it) }

    val prefixTransformation = MaskTransformation(trailingText)
    // The formatted length decides where the unfilled part of the mask begins.
    val transformed = prefixTransformation.filter(AnnotatedString(field.value))

    // Rest of the mask beyond the transformed input
    val suffix = trailingText.takeIf { it.length >= transformed.text.length }
        ?.substring(transformed.text.length) ?: ""

    // The start padding is the drawn width of the formatted input in the body style; a blank mask
    // skips measuring and uses 0.dp.
    val dp2 = if (trailingText.isNotBlank()) {
        val density = LocalDensity.current
        val dp = rememberTextMeasurer().measure(transformed.text, style = LocalAppTypography.current.body)
        with(density) { dp.size.width.toDp() }
    } else 0.dp

    val paddingValues = PaddingValues(start = dp2)

    // With mask "AA-AAAA" letterCount is 6, so an edit giving a seventh character is dropped
    // whole, not truncated.
    val onValueChange = remember(letterCount, onTextChanged, field) {
        { text: String ->
            if (text.length <= letterCount) onTextChanged(field, text)
        }
    }

    // The mask is a visual transformation, so the stored value and callbacks see raw text while
    // the field shows it formatted.
    DecoratedTextField(modifier, field.value, suffix, field.label, field.placeholder, field.supportingText, singleLine = true, contentPadding = paddingValues, trailing = trailingIcon, visualTransformation = prefixTransformation, onValueChange = onValueChange)
}
