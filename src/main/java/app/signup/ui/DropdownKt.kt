/*
 * Renders a dropdown text field whose menu lists country-style options, with a flag taken from
 * each label. Whether the menu is open lives locally in expanded. The field asks to change it, and
 * tapping a row reports the item through onSelect and closes the menu. Each row picks a
 * DropdownItemStyle by comparing itself with value, which sets its background and its trailing
 * icon.
 */
package app.signup.ui

import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.TextInputDropdown
import app.textfield.BodyText
import app.signup.ui.DropdownItemStyle

/**
 * A dropdown field built on [TextInputDropdown]. Shows the label of [value]
 * and lists [items] in the menu; the item equal to [value] is drawn with
 * [DropdownItemStyle.Selected], the others with [DropdownItemStyle.Default].
 *
 * [error] is not used.
 * Selection callback receives the tapped item.
 */
@Composable
fun DropdownField(
    items: List<DropdownOption>,
    value: DropdownOption,
    label: String? = "",
    hint: String? = null,
    error: String? = null,
    onSelect: ((DropdownOption) -> Unit)?,
) {
    // Held across recompositions and starts closed.
    var expanded by remember { mutableStateOf(false) }
    val selectedLabel = value.label

    // Requests to open or close are dropped while items is empty, so an empty list never opens the
    // menu. The leading flag uses the first two characters of the selected label, e.g. "FR France"
    // gives "FR", and a shorter label is passed whole.
    TextInputDropdown(
        value = selectedLabel,
        label = label,
        hint = hint,
        error = null,
        expanded = expanded,
        onExpandedChange = { isExpanded -> if (items.isNotEmpty()) expanded = isExpanded },
        leadingIcon = {
            CountryFlag(isoCode = value.label.take(2))
            Spacer(modifier = Modifier.width(8.dp))
        },
    ) {
        // Uses ==, so every item equal to value is highlighted, not just the first one.
        items.forEach { item ->
            val style = if (item == value) {
                DropdownItemStyle.Selected
            } else {
                DropdownItemStyle.Default
            }

            // onSelect may be null, and the menu still closes on click. The background colour is
            // read from the style's composable provider during composition. Default passes a null
            // trailing slot, so no icon is shown.
            DropdownMenuItem(
                onClick = {
                    onSelect?.invoke(item)
                    expanded = false
                },
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .background(
                        color = style.contentColor(),
                        shape = style.shape,
                    ),
                text = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        BodyText(
                            item.label,
                            color = AppTheme.colors.textPrimary,
                        )

                        // The subtitle is limited to one line beside the label.
                        BodyText(
                            text = item.subtitle,
                            color = AppTheme.colors.textSecondary,
                            maxLines = 1,
                        )
                    }
                },
                leadingIcon = {
                    CountryFlag(isoCode = item.label.take(2))
                    Spacer(modifier = Modifier.width(8.dp))
                },
                trailingIcon = style.content,
            )
        }
    }
}
