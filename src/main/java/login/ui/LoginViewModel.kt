package login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import login.LoginRemoteDataSource
import login.LoginState
import registration.TokenHandler
import request.RequestHelper

/**
 * The login's code step for the first step's [token]: the form while the customer types, a spinner
 * while the code is checked, then the form again marked successful or with the refusal's message.
 */
class LoginViewModel(private val remoteSource: LoginRemoteDataSource, private val token: String) : ViewModel() {

    /** For the token the [tokenHandler] holds. */
    constructor(remoteSource: LoginRemoteDataSource, tokenHandler: TokenHandler) : this(remoteSource, tokenHandler.token)

    val uiState: MutableState<LoginUiState> = mutableStateOf(LoginUiState.Ready(LoginState()))

    private val disposables = CompositeDisposable()

    /** A change of the input clears the last attempt's error. */
    fun onInputChanged(input: String) {
        val ready = uiState.value as? LoginUiState.Ready ?: return
        uiState.value = LoginUiState.Ready(ready.state.copy(input = input, error = null))
    }

    fun onEnterClicked() {
        val state = (uiState.value as? LoginUiState.Ready ?: return).state
        uiState.value = LoginUiState.Loading
        disposables.add(
            RequestHelper().schedule(remoteSource.verifyCode(token, state.input)).subscribe(
                { uiState.value = LoginUiState.Ready(state.copy(error = null, loginSuccess = true)) },
                { e -> uiState.value = LoginUiState.Ready(state.copy(error = e.message.orEmpty(), loginSuccess = false)) },
            )
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
