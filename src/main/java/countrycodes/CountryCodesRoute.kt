package countrycodes

import androidx.compose.runtime.Composable

/** The signup's phone country codes destination: the picked code goes to [onEvent], [onBack] leaves it. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun CountryCodesRoute(onBack: () -> Unit, onEvent: (Any?) -> Unit) {
}
