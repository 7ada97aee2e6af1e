/*
 * All form state lives in one StateFlow of DataModel. onEvent sends each field edit through edit,
 * which re-runs checked over the whole model, and sends the submit action to submit. submit reads
 * a snapshot, calls the API in viewModelScope and folds the reply back into the same flow.
 */
package app.handlers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.state.DataModel
import app.ui.state.PasswordAction
import com.evdavio.R
import com.evdavio.apiclient.data.models.account.ChangePasswordRequestModel
import com.evdavio.apiclient.data.services.account.AccountSecurityApiService
import com.evdavio.core.api.API
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The change-password screen's state: each edit re-checks the three fields, and a submit with no
 * field in error sends the change to the server. A refusal shows the server's message; a failed
 * call shows a general error.
 */
class ChangePasswordViewModel(
    private val api: AccountSecurityApiService = API.retrofit.create(AccountSecurityApiService::class.java),
) : ViewModel() {

    /**
     * Starting from checked means the first state already carries the errors for DataModel()'s
     * default texts, before any edit.
     */
    private val _state = MutableStateFlow(checked(DataModel()))
    val state: StateFlow<DataModel> = _state.asStateFlow()

    fun onEvent(action: PasswordAction) {
        when (action) {
            is PasswordAction.NewPasswordChanged -> edit { it.copy(newPassword = action.newPasswordText) }
            is PasswordAction.NewPasswordConfirmChanged -> edit { it.copy(confirmPassword = action.newPasswordText) }
            is PasswordAction.CurrentPasswordChanged -> edit { it.copy(oldPassword = action.newPasswordText) }
            PasswordAction.ChangePassword -> submit()
        }
    }

    /**
     * The errors are recomputed before the two messages are cleared, so they follow the new text
     * and a stale snackbar or banner disappears on typing.
     */
    private fun edit(change: (DataModel) -> DataModel) =
        _state.update { checked(change(it)).copy(snackbarMessage = null, errorMessageRes = null) }

    private fun checked(s: DataModel) = s.copy(
        changeError = when {
            // The weak check runs first, so "abc" typed as both old and new gives the weak error,
            // not the same-password one. "abcd1234" passes: it has 8 characters, a letter and a
            // digit.
            s.newPassword.length < 8 || s.newPassword.none(Char::isLetter) || s.newPassword.none(Char::isDigit) ->
                R.string.change_password_weak
            s.newPassword == s.oldPassword -> R.string.change_password_same
            else -> null
        },
        confirmError = if (s.confirmPassword != s.newPassword) R.string.change_password_mismatch else null,
        oldError = if (s.oldPassword.isEmpty()) R.string.change_password_enter_current else null,
    )

    private fun submit() {
        val s = _state.value
        // A second submit while a call is in flight does nothing.
        if (s.isLoading) return
        if (s.changeError != null || s.confirmError != null || s.oldError != null) {
            _state.update { it.copy(errorMessageRes = R.string.change_password_check_fields) }
            return
        }
        _state.update { it.copy(isLoading = true, snackbarMessage = null, errorMessageRes = null) }
        viewModelScope.launch {
            // The request uses snapshot s, so it carries the texts as they were when submitted. A
            // thrown call becomes a null reply.
            val reply = runCatching { api.changePassword(ChangePasswordRequestModel(s.newPassword, s.oldPassword)) }.getOrNull()
            // Only a refused reply's error body is parsed. A missing key or bad JSON leaves
            // message null, which falls through to the general error.
            val message = reply?.takeUnless { it.isSuccessful }?.errorBody()?.string()?.let {
                runCatching {
                    JSONObject(it).getJSONObject("status").getJSONObject("extraInfo").getString("NSLocalizedDescription")
                }.getOrNull()
            }
            _state.update {
                when {
                    reply?.isSuccessful == true -> it.copy(isLoading = false, isPasswordChanged = true)
                    message != null -> it.copy(isLoading = false, snackbarMessage = message)
                    else -> it.copy(isLoading = false, errorMessageRes = R.string.something_went_wrong)
                }
            }
        }
    }
}
