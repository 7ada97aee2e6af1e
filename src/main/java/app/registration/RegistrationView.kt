/*
 * Declares the calls a registration presenter can make on its screen. They cover loading and
 * messages, reference data such as nationalities, countries and spinner options, translations,
 * wizard steps and form state, and field errors. They also cover account and login status,
 * navigation, URLs, dialogs and the keyboard.
 */
package app.registration

import com.evdavio.apiclient.data.models.account.AcquisitionImages
import com.evdavio.apiclient.data.models.account.CountryModel
import com.evdavio.apiclient.data.models.account.NationalityApiModel
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.apiclient.data.models.account.SpinnerModel
import com.evdavio.core.api.models.StatusModel
import com.evdavio.feature.auth.domain.data.models.StepWizard
import formstate.AddressLookupState
import formstate.CurrencySelectionListener
import stepdata.ComposeDataModel

/**
 * Registration View
 *
 */
interface RegistrationView {
    fun showLoading()
    fun hideLoading()
    fun showErrorMessage(message: String?)
    /**
     * Unlike showErrorMessage, validation and info messages take non-null text.
     */
    fun showValidationMessage(message: String)
    fun showInfoMessage(message: String)
    fun showNationalities(nationalities: List<NationalityApiModel>)
    fun showCountries(countries: List<CountryModel>)
    fun resetForm()
    fun showSignupForm()
    /**
     * Translations may be null here, while showTranslationsError always receives a model.
     */
    fun showTranslations(translations: RegistrationTranslationsModel?)
    fun showTranslationsError(translations: RegistrationTranslationsModel)

    fun showWizardStep(stepWizard: StepWizard, data: ComposeDataModel)
    fun showTitle(title: String)
    fun showFormState(listener: CurrencySelectionListener)
    fun showDefaultValue(defaultValue: String?)
    fun showSpinnerOptions(spinnerOptions: List<SpinnerModel>)
    fun showDepositLimits(lookUpState: AddressLookupState)
    /**
     * Email errors accept null text, while phone errors require a message.
     */
    fun showEmailError(message: String?)
    fun showPhoneError(message: String)
    /**
     * Account and login status share one parameter shape, in which only statusModel may be null.
     */
    fun showAccountStatus(
        name: String,
        responseStatus: Boolean,
        statusModel: StatusModel?,
        statusMessage: String
    )

    fun showLoginStatus(
        name: String,
        responseStatus: Boolean,
        statusModel: StatusModel?,
        statusMessage: String
    )

    fun showSuccess()
    fun hideKeyboard()
    fun navigateToScreen(screenClass: Class<*>)
    fun clearErrors()
    fun showUrl(url: String)
    fun dismissDialog()
    fun showAcquisitionImages(images: List<AcquisitionImages>)
    fun showFieldError(signupErrorKey: String, errorKey: String?, accepted: Boolean)
}
