package signup.addressfinder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** The address finder's composables. */
object AddressFinderUi {
    /** Trailing button of the query field that empties it. */
    @Composable
    fun ClearQueryButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Filled.Clear, contentDescription = "Clear")
        }
    }
}
