package account.registration

import com.evdavio.apiclient.data.models.account.CountryModel
import io.reactivex.Observable

/**
 * The phone row's countries: the list the server offers, the one chosen, and the code the field
 * last showed.
 */
abstract class PhoneFieldState(
    val countryModels: Observable<List<CountryModel>>,
    val selectedCountry: Observable<String>,
    var countryCode: String,
) : BasePhoneRowModel()
