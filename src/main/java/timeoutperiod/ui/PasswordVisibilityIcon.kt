/*
 * Draws an icon that reflects a shared password-visibility flag. It reads the flag's value during
 * composition, so any write to that MutableState redraws it.
 */
package timeoutperiod.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PasswordVisibilityIcon(
    private val visible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // When the flag is true it shows the outlined FavoriteBorder icon described as "Hide
        // password"; otherwise it shows the filled Favorite icon described as "Show password".
        val icon = if (visible.value) Icons.Filled.FavoriteBorder else Icons.Filled.Favorite
        val description = if (visible.value) "Hide password" else "Show password"
        Icon(imageVector = icon, contentDescription = description)
    }
}
