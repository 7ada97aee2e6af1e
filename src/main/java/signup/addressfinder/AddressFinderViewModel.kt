package signup.addressfinder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.signup.data.api.services.AddressDto
import com.evdavio.signup.data.api.services.SignUpApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the address finder shows: the typed query, the addresses found for it and, once one is picked, its fields. */
data class AddressFinderUiState(
    val query: String = "",
    val addresses: List<AddressFinderItem> = emptyList(),
    val isAddressConfirmed: Boolean = false,
    val addressFields: Map<String, String> = emptyMap(),
)

/**
 * The sign-up's address finder: each query asks the server for the addresses of [countryIso] that match
 * it (for the sign-up [registrationId]); picking one confirms it with its fields by form field id.
 */
class AddressFinderViewModel(private val service: SignUpApiService) : ViewModel() {
    var registrationId = ""
    var countryIso = ""

    private val state = MutableStateFlow(AddressFinderUiState())
    val uiState: StateFlow<AddressFinderUiState> = state

    private var found: List<AddressDto> = emptyList()

    fun onQueryChanged(query: String) {
        state.value = state.value.copy(query = query)
        if (query.isBlank()) {
            found = emptyList()
            state.value = state.value.copy(addresses = emptyList())
            return
        }
        viewModelScope.launch {
            val answer = safeApiCall { service.findAddresses(registrationId, countryIso, query) }
            // An answer to an older query is dropped.
            if (answer is ApiResult.Success && state.value.query == query) {
                found = answer.value
                state.value = state.value.copy(addresses = found.map { AddressFinderItem(it.title, it.subtitle) })
            }
        }
    }

    fun onAddressItemClicked(item: AddressFinderItem) {
        val address = found.firstOrNull { it.title == item.title && it.subtitle == item.subtitle } ?: return
        state.value = state.value.copy(isAddressConfirmed = true, addressFields = address.fields)
    }
}
