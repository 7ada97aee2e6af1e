/*
 * Draws the slot picker's read-only field and its drop-down inside an ExposedDropdownMenuBox. The
 * caller owns both MutableState holders, and this code writes them only to store the picked slot
 * and to close the menu.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.textfield.SimpleTextField

/** The slot picker: the chosen slot, and the list of slots while [isExpanded]; picking one closes it. */
@OptIn(ExperimentalMaterial3Api::class)
internal class RequestCallbackScreenContentLambda2(
    private val selectedItem: MutableState<String>,
    private val isExpanded: MutableState<Boolean>,
    private val requestCallbackTimes: List<String>,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) = with(scope) {
        // menuAnchor ties the menu's position to this field. readOnly means the text changes only
        // through a picked item.
        SimpleTextField(modifier = Modifier.menuAnchor(), value = selectedItem.value, readOnly = true, testTag = "requestCallbackTime")
        // A dismissal, such as a tap outside, closes the menu and keeps the chosen slot.
        ExposedDropdownMenu(expanded = isExpanded.value, onDismissRequest = { isExpanded.value = false }) {
            // Each item's test tag is its own slot text, e.g. "09:00 - 10:00".
            requestCallbackTimes.forEach { time ->
                DropdownMenuItem(text = { Text(time) }, modifier = Modifier.testTag(time), onClick = {
                    selectedItem.value = time
                    isExpanded.value = false
                })
            }
        }
    }
}
