package stateselector

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider

/** The signup's state selector destination: the picked state goes to [onEvent], [onBack] leaves it. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun StateSelectorRoute(viewModelFactory: ViewModelProvider.Factory, onEvent: (Any?) -> Unit, onBack: () -> Unit) {
}
