/*
 * Draws the address finder: a scaffold with a title and back arrow over a query field and a
 * scrolling list of found addresses. The caller owns the query and the results through
 * AddressFinderUiState, and every edit and tap is reported back through the callbacks. The only
 * state held here is the list's scroll position.
 */
package signup.addressfinder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.signup.ui.PopBackStackLambda
import designsystem.InputField
import scaffold.AppScaffold

/** The address finder's composables. */
object AddressFinderUi {
    /** Trailing button of the query field that empties it. */
    @Composable
    fun ClearQueryButton(onClick: () -> Unit) {
        // An icon-only button: it only calls onClick and keeps no query state of its own.
        IconButton(onClick = onClick) {
            // The content description is what screen readers announce for the icon.
            Icon(imageVector = Icons.Filled.Clear, contentDescription = "Clear")
        }
    }

    /** The query field over the addresses found for it; back leaves through [navigation]. */
    @Composable
    fun AddressFinderContent(
        state: AddressFinderUiState,
        screenTitle: String,
        onQueryChange: (String) -> Unit,
        onItemClick: (AddressFinderItem) -> Unit,
        textFieldLabel: String,
        navigation: PopBackStackLambda,
    ) {
        // Back leaves through the given navigation lambda; nothing here saves the query first.
        AppScaffold(title = screenTitle, onBack = { navigation.invoke() }) {
            Column {
                // Every keystroke goes straight to onQueryChange. The field shows state.query, so
                // it only changes once the caller updates the state.
                InputField(
                    modifier = Modifier.padding(16.dp),
                    value = state.query,
                    label = textFieldLabel,
                    trailingIcon = { ClearableTextField(state.query, onQueryChange)() },
                    onValueChange = onQueryChange,
                )
                val addresses = state.addresses
                // A plain scrolling Column, not a lazy list, so every row is composed at once.
                // rememberScrollState keeps the offset across recompositions.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // One AddressListContent call for each index, in list order; for example,
                    // three addresses give calls for 0, 1 and 2. An empty list draws nothing.
                    addresses.indices.forEach { AddressListContent(addresses, Modifier.fillMaxWidth(), onItemClick)(it) }
                }
            }
        }
    }
}
