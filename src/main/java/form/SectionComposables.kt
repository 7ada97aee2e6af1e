/*
 * Two stateless section composables: a row for an item and a header line. Every tap is passed up
 * as a lambda, so the caller decides what it does.
 */
@file:JvmName("SectionComposables")

package form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import listitems.ItemData
import sections.HeaderData

/** A list row: the item's text, opened by [onClick], with its primary and secondary actions beside it. */
@Composable
fun Item(item: ItemData, onClick: () -> Unit, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    // The whole row is clickable, but the icon buttons handle their own taps, so tapping an icon
    // runs only that icon's action.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // weight 1f gives the text all the width the two buttons leave, which pushes the buttons
        // to the end.
        Text(item.value, Modifier.weight(1f))
        // A null contentDescription leaves both icons without a spoken label.
        IconButton(onClick = onPrimary) { Icon(Icons.Filled.Check, contentDescription = null) }
        IconButton(onClick = onSecondary) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}

/** A section's header: its title. */
@Composable
fun Header(data: HeaderData) {
    // The header fills the row's width and shows only the title.
    Text(data.title, Modifier.fillMaxWidth())
}
