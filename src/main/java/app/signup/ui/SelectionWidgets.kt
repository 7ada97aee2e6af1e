/*
 * Builds a dropdown select field with its own remembered expanded flag. It treats title as the
 * selected option id, both to find the label shown in the field and to give the matching entry the
 * Selected style. Choosing an entry hands its id, not its label, to a handler built from onSelect
 * and the expanded state.
 */
@file:JvmName("SelectionWidgets")

package app.signup.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.DropdownMenuItem
import app.model.SelectOption
import app.textfield.LabelText
import app.textfield.SelectField
import theme.AppTheme

@Composable
fun styledLabel(style: SelectionStyle, label: String, value: String, onSelect: (String) -> Unit) {
    val containerModifier = Modifier
    // Padding comes before background, so the style's fill is inset 6dp from each side of the
    // entry.
    val padded = containerModifier.padding(horizontal = 6.dp)
    // The style's color lambda is called here during composition, so the color follows the current
    // theme.
    val colored = padded.background(style.colorProvider(), style.shape)
    DropdownMenuItem(
        {
            val styledModifier = Modifier.fillMaxWidth(1f)
            val arrangement = Arrangement.spacedBy(8.dp)
            Row(
                modifier = styledModifier,
                horizontalArrangement = arrangement,
                verticalAlignment = Alignment.Top
            ) {
                LabelText(
                    text = label,
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1
                )
            }
        },
        { onSelect(value) },
        colored
    )
}

@Composable
fun dropdownMenu(items: List<SelectOption>, title: String?, enabled: Boolean, primaryText: String?, secondaryText: String?, tertiaryText: String?, onSelect: (String) -> Unit) {
    val expanded = remember {
        mutableStateOf(false)
        }
    // This is null when title is null or matches no item id, so the field shows no value.
    val selectedLabel = items.firstOrNull { it.id == title }?.label
    // The displayed expanded state and every change request are both gated by enabled, so a
    // disabled field never shows its menu. A change request is also ignored while the item list is
    // empty.
    SelectField(
        value = selectedLabel,
        expanded = expanded.value && enabled,
        label = primaryText,
        placeholder = secondaryText,
        supportingText = tertiaryText,
        onExpandedChange = { isExpanded -> if (enabled && items.isNotEmpty()) expanded.value = isExpanded },
        content = {
            items.forEach { item ->
                styledLabel(
                    style = if (item.id == title) SelectionStyle.Selected else SelectionStyle.Default,
                    label = item.label,
                    value = item.id,
                    onSelect = ResultHandlerLambda(0, onSelect, expanded)::invoke
                )
            }
        }
    )
}
