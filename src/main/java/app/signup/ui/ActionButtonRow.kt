/*
 * Lays out optional caller content beside a 24dp icon button, centered vertically and spaced 8dp
 * apart. A click writes the toggled value back into the shared state. The same state object is
 * given to the icon, so a toggle recomposes both the icon and whatever field reads that state.
 */
package app.signup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Optional extra content followed by a button that switches the field's visibility state. */
@Composable
fun ActionButtonRow(
    content: (@Composable () -> Unit)?,
    valueState: MutableState<VisibilityState>
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // When content is null, the row holds only the toggle button.
        content?.invoke()
        IconButton(
            onClick = { valueState.value = valueState.value.toggled() },
            modifier = Modifier.size(24.dp)
        ) {
            VisibilityToggleIcon(valueState)
        }
    }
}
