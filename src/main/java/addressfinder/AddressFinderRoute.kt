package addressfinder

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider

/** The signup's address finder destination: its result goes to [onEvent], [onBack] leaves it. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AddressFinderRoute(viewModelFactory: ViewModelProvider.Factory, onEvent: (Any?) -> Unit, onBack: () -> Unit) {
}
