/*
 * Reads registrationId and countryIso from the navigation arguments, hands them to the view model
 * built by the given factory, then draws the finder from the view model's collected UI state.
 * Typed queries and tapped items go to the view model, and once the state marks the address
 * confirmed, its field map is passed to onResult.
 */
package signup.addressfinder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.signup.ui.PopBackStackLambda

class AddressFinderScreen(
    val viewModelFactory: ViewModelProvider.Factory
    , private val onResult: (Map<String, String>) -> Unit
    ,private val navigation: PopBackStackLambda
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or missing key gives an empty string instead of null.
        val registrationId = backStackEntry.arguments?.getString("registrationId") ?: ""
        val countryIso = backStackEntry.arguments?.getString("countryIso") ?: ""

        val viewModel: AddressFinderViewModel = viewModel(factory = viewModelFactory)

        // These are set again on every recomposition, so the view model always holds the current
        // arguments.
        viewModel.registrationId = registrationId
        viewModel.countryIso = countryIso

        val state by viewModel.uiState.collectAsState()

        // Runs as an effect keyed on confirmation, so it fires once when the address becomes
        // confirmed.
        LaunchedEffect(state.isAddressConfirmed) {
            // The effect also runs on first composition and whenever confirmation turns false, so
            // this check limits onResult to the confirmed case.
            if (state.isAddressConfirmed) {
                onResult(state.addressFields)
            }
        }

        AddressFinderUi.AddressFinderContent(
            state = state,
            screenTitle = "Address finder",
            onQueryChange = viewModel::onQueryChanged,
            onItemClick = viewModel::onAddressItemClicked,
            textFieldLabel = "Start typing your Address or Post Code",
            navigation = navigation,
        )
    }

}
