package countryselector

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider

/** The signup's country selector destination: the picked country goes to [onEvent], [onBack] leaves it. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun CountrySelectorRoute(viewModelFactory: ViewModelProvider.Factory, onBack: () -> Unit, onEvent: (Any?) -> Unit) {
}
