package accountui

import accountdomain.AccountTranslationsUseCase
import accountdomain.CustomerConsentUseCase
import androidx.lifecycle.ViewModel
import authentication.LoginUseCase
import kotlinx.coroutines.CoroutineDispatcher
import registration.RegistrationUseCase
import validation.FieldValidator

/** The account screen's view model: its translations, consents, field checks, login and registration. */
class AccountViewModel(
    val translations: AccountTranslationsUseCase,
    val consent: CustomerConsentUseCase,
    val validator: FieldValidator,
    val login: LoginUseCase,
    val registration: RegistrationUseCase,
    val dispatcher: CoroutineDispatcher,
) : ViewModel()
