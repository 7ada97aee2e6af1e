/*
 * Lays out options as equal-width chips in one row, marks the chip whose id equals selectedId, and
 * reports a tapped option through onSelect. The row takes the tallest chip's intrinsic height and
 * every chip fills it.
 */
@file:JvmName("ChipRowComponents")

package app.signup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.SelectOption

// The given arrangement is not applied; the row always uses the spacing below.
@Composable
fun chipGroup(modifier: Modifier?, values: List<SelectOption>, selectedId: String?, arrangement: Arrangement.Horizontal?, onSelect: (SelectOption) -> Unit) {
    // A null modifier falls back to the empty Modifier.
    val containerModifier = modifier ?: Modifier

    val horizontalArrangement = Arrangement.spacedBy(8.dp)

    Row(
        modifier = containerModifier.height(IntrinsicSize.Max),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        values.map { option ->
            val optionModifier = Modifier.weight(1f, true).fillMaxHeight(1f)
            // A null selectedId, or one that matches no option id, leaves every chip unselected.
            val isSelected = selectedId == option.id
            chip(
                text = option.label,
                modifier = optionModifier,
                isSelected = isSelected,
                isEnabled = false,
                onClick = { onSelect(option) }
            )
        }
    }
}
