/*
 * Holds the registration screen's state as eight separate ValueSubject fields, each made by
 * ValueSubject.create with no initial value passed. Each subject carries one kind of data, such as
 * the form fields, the countries or the translations. The class sets up no link between the
 * subjects, so each one is fed and observed on its own.
 */
package app.registration.legal

import com.evdavio.apiclient.data.models.account.AcquisitionImages
import com.evdavio.apiclient.data.models.account.CountryModel
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.apiclient.data.models.account.SpinnerModel
import com.evdavio.feature.auth.domain.data.models.CountrySelectionModel
import reactive.ValueSubject
import formstate.AddressLookupState
import formstate.CurrencySelectionListener
import registration.RegistrationField

class RegistrationViewState {
    val formSubject: ValueSubject<AddressLookupState> =
        ValueSubject.create<AddressLookupState>()
    val countrySelectionSubject: ValueSubject<CountrySelectionModel> =
        ValueSubject.create<CountrySelectionModel>()
    val spinnersSubject: ValueSubject<List<SpinnerModel>> =
        ValueSubject.create<List<SpinnerModel>>()
    val optionsSubject: ValueSubject<CurrencySelectionListener> =
        ValueSubject.create<CurrencySelectionListener>()
    /**
     * Same model type that bindTermsText takes to build the legal text.
     */
    val translationsSubject: ValueSubject<RegistrationTranslationsModel> =
        ValueSubject.create<RegistrationTranslationsModel>()
    val acquisitionImagesSubject: ValueSubject<List<AcquisitionImages>> =
        ValueSubject.create<List<AcquisitionImages>>()
    val countriesSubject: ValueSubject<List<CountryModel>> =
        ValueSubject.create<List<CountryModel>>()
    val fieldsSubject: ValueSubject<List<RegistrationField>> =
        ValueSubject.create<List<RegistrationField>>()
}
