/*
 * Wraps the visibility icon in a button that flips the same MutableState the icon reads. Each tap
 * therefore inverts the flag and recomposes the icon.
 */
package timeoutperiod.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PasswordVisibilityToggle(
    private val visible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { visible.value = !visible.value }) {
            PasswordVisibilityIcon(visible = visible)()
        }
    }
}
