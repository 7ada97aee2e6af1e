package signupdi

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.factories2.MultiFeatureFactory
import com.evdavio.core.api.API
import com.evdavio.signup.data.api.services.SignUpApiService
import com.evdavio.signup.ui.views.SignUpViewModel
import javax.inject.Provider
import signup.addressfinder.AddressFinderViewModel

/**
 * Hands the sign-up screen and its address finder their view-model factory, over the app's REST client (its service made by
 * factories2/MultiFeatureFactory kind 3). The Application
 * registers it with the app's components, as it does the footer's entry point.
 */
class SignUpEntryPoint {
    fun provide(): ViewModelProvider.Factory = viewModelFactory {
        initializer { SignUpViewModel(MultiFeatureFactory(Unit, Provider { API.retrofit }, 3).get() as SignUpApiService) }
        initializer { AddressFinderViewModel(MultiFeatureFactory(Unit, Provider { API.retrofit }, 3).get() as SignUpApiService) }
    }
}
