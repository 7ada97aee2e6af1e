package login.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.factories2.MultiStorageFactory
import app.di.factory.ServiceProviderFactory
import app.init.AppContext
import com.evdavio.apiclient.data.services.account.LoginApiService
import com.evdavio.core.bus.Bus
import javax.inject.Provider
import registration.TokenHandler
import theme.AppTheme

/**
 * The login's second step: the customer enters the code that was sent to [contactMethod] for the
 * first step's token (the [TOKEN] extra); the screen closes once the code is accepted.
 */
class ActivityHost : AppCompatActivity() {

    lateinit var presenter: LoginFactorTwoPresenter

    var contactMethod: String? = null

    /** Checks the entered code over the app's server, for the presenter's token. */
    val viewModel: LoginViewModel by viewModels {
        viewModelFactory {
            initializer {
                val retrofit = (application as AppContext).getDeps().appComponent.retrofit()
                val api = Provider { retrofit.create(LoginApiService::class.java) }
                MultiStorageFactory(ServiceProviderFactory(Unit, api, 3), Provider { TokenHandler(presenter.token) }, 1).get() as LoginViewModel
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LoginFactorTwoPresenter(intent.getStringExtra(TOKEN).orEmpty(), Bus.getInstance())
        contactMethod = intent.getStringExtra(CONTACT_METHOD)
        setContent {
            AppTheme {
                Screen(viewModel)
                val success = (viewModel.uiState.value as? LoginUiState.Ready)?.state?.loginSuccess == true
                LaunchedEffect(success) { if (success) finish() }
            }
        }
    }

    companion object {
        const val TOKEN = "token"
        const val CONTACT_METHOD = "contactMethod"
    }
}
