package loginscreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The login screen's view model: the screen observes [uiState]. */
class LoginScreenViewModel : ViewModel() {
    val uiState = MutableLiveData<LoginScreenState>()
}
