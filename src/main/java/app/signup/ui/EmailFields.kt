/*
 * Builds an email text field that anchors a dropdown of domain completions. emailInput sets
 * DecoratedTextField as the editable menu anchor and adds one showTooltip item per suggested
 * domain. Choosing an item sends the completed address through onValueChange, the same callback
 * the field uses for typing. The caller owns the open state: it comes in as enabled, and requests
 * to open or dismiss go out through onExpandedChange.
 */
@file:JvmName("EmailFields")

package app.signup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.DecoratedTextField

/** Corner shape of the domain suggestion menu */
val DropdownMenuShape = RoundedCornerShape(12.dp)

/** Menu item that offers a completion built from the typed text and a suggested domain */
@Composable
fun showTooltip(domain: String, suggestion: String, onSelect: (String) -> Unit) {

    // The typed text and the suggestion are both keys, so the state is rebuilt when either changes
    val memoizedContent = remember(domain, suggestion) {
        derivedStateOf {
            "${domain.substringBefore('@')}@$suggestion"
        }
    }

    DropdownMenuItem(text = { Text(memoizedContent.value) }, onClick = {
        onSelect(memoizedContent.value)
    })
}


/** Email field with a dropdown of suggested domains */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun emailInput(value: String, suggestedDomains: List<String>, onValueChange: (String) -> Unit, modifier: Modifier, label: String?, supportingText: String?, errorText: String?, placeholder: String?, trailingIcon: (@Composable () -> Unit)?, enabled: Boolean, onExpandedChange: (Boolean) -> Unit) {

    val content: (Boolean) -> Unit = remember(onExpandedChange) {
        { it: Boolean -> onExpandedChange(it) }
    }

    // expanded comes straight from enabled, so the menu opens or closes only after the caller
    // updates enabled in response to onExpandedChange.
    ExposedDropdownMenuBox(expanded = enabled, onExpandedChange = content, modifier = modifier) {

        Column {
            val anchored = Modifier.menuAnchor(MenuAnchorType.PrimaryEditable, enabled = true)

            DecoratedTextField(anchored, value, placeholder.orEmpty(), label.orEmpty(), supportingText, errorText, trailing = trailingIcon, onValueChange = onValueChange)

            // The menu container uses the theme's extraSmall shape, so overriding it here gives
            // only this menu 12dp corners.
            MaterialTheme(shapes = MaterialTheme.shapes.copy(extraSmall = DropdownMenuShape)) {
                ExposedDropdownMenu(expanded = enabled, onDismissRequest = {
                    onExpandedChange(false)
                }) {
                    suggestedDomains.forEach { selectionOption ->
                        showTooltip(value, selectionOption, onValueChange)
                    }
                }
            }
        }
    }
}
