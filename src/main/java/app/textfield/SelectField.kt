package app.textfield

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Read-only field showing the chosen [value] that opens [content] as a menu below it; the caller
 * keeps [expanded]. [placeholder] stands in the empty field where no [label] is given, and
 * [supportingText] is the line below the field.
 */
@Composable
fun SelectField(
    value: String?,
    expanded: Boolean,
    label: String?,
    placeholder: String?,
    supportingText: String?,
    onExpandedChange: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = TextInputDropdown(value.orEmpty(), label ?: placeholder, supportingText, null, expanded, onExpandedChange, content = content)
