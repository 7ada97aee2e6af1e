/*
 * Binds a phone row to a country prefix view and a number field, and builds the full number from
 * the two. bindRow narrows the country list to the whitelisted ISO codes the row delivers, shows
 * the first remaining country's prefix, follows the row's selected country, and registers on the
 * bus so a CountrySelectedEvent updates both the prefix and the row's country code. The
 * country-list subscription and the bus registration are released on detach.
 */
package registration.form

import android.view.View
import android.widget.TextView
import account.registration.BasePhoneRowModel
import account.registration.PhoneFieldState
import account.registration.ValidatedField
import app.ui.listeners4.DispatchClickListener
import com.evdavio.core.bus.Bus
import com.evdavio.core.view.input.CustomTextInputView
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.lamudi.phonefield.Countries
import com.lamudi.phonefield.Country
import databinding.PhoneFieldBinding
import events.CountrySelectedEvent
import geo.CountryUtils
import rows.BaseRow
import org.greenrobot.eventbus.Subscribe
import io.reactivex.disposables.Disposable

class PhoneNumberViewHolder(itemView: View, val bus: Bus) :
    BasePhoneViewHolder(0, itemView) {

    var subscription: Disposable? = null
    val prefixView: TextView
    val numberEditText: CustomTextInputView
    var countries: List<Country>

    init {
        val binding = PhoneFieldBinding.bind(itemView)
        prefixView = binding.mobileNumberPrefix
        numberEditText = binding.mobileNumberEditText
        // Until the row delivers a whitelist, every known country is selectable.
        countries = Countries.COUNTRIES.filterIsInstance<Country>()
    }

    override fun getInputView(): View {
        return numberEditText.editText
    }

    override fun onBindView(v: ValidatedField<*>) {
        bindRow(v as PhoneFieldState)
    }

    override fun showValue() {

    }

    override fun fillAccountModel(accountCreationModel: AccountCreationModel) {
        accountCreationModel.mobileNumber = getFieldValue()
        // The country code stored on the row goes into the country name field.
        accountCreationModel.mobileNumberCountryName = (row as PhoneFieldState).countryCode
    }

    override fun showError(s: String?) {
        setError(numberEditText, s)
    }

    override fun onBindView(b: BaseRow) {
        bindRow(b as PhoneFieldState)
    }

    @Subscribe
    fun onEvent(event: CountrySelectedEvent) {
        updatePrefix(event.country)
        (row as PhoneFieldState).countryCode = event.country.code
    }

    /**
     * Undoes the registration made in bindRow, so a detached holder no longer receives country
     * events.
     */
    override fun onViewDetachedFromWindow() {
        subscription?.dispose()
        subscription = null
        bus.unregister(this)
        super.onViewDetachedFromWindow()
    }

    override fun bindPhoneRow(v: BasePhoneRowModel) {
        bindRow(v as PhoneFieldState)
    }

    /**
     * With prefix text "+44" and number "0123" the result is "+44123"; an all-zero number leaves
     * only the prefix. The prefix is whatever text updatePrefix formatted.
     */
    override fun getFieldValue(): String {
        val prefix = prefixView.text.toString().trim()
        val number = numberEditText.text.toString().trim()
        val codeLength = number.length

        // skip leading zeros of the number
        var startIndex = 0
        while (startIndex < codeLength) {
            if (number[startIndex] != '0') {
                break
            }
            startIndex++
        }

        return prefix + number.subSequence(startIndex, number.length)
    }

    fun bindRow(row: PhoneFieldState) {
        super.bindPhoneRow(row)

        subscription?.dispose()
        // Country models become ISO codes, which pass through the whitelist lookup before the
        // country list is rebuilt.
        subscription = row.countryModels
            .map(ResponseMapper(0)::invoke) // select iso code
            .map(WhiteListedCountriesFilter::invoke)  // filter by whitelisted symbol
            .subscribe { whiteListed ->
                // update country list
                countries = Countries.COUNTRIES.filterIsInstance<Country>().filter { country ->
                    country.code.uppercase() in (whiteListed as List<String>)
                }
                // An empty result leaves the prefix unchanged.
                countries.firstOrNull()?.let { updatePrefix(it) }
            }

        rowSubscription?.dispose()
        // The selected code must be present in the current country list, or the non-null assertion
        // throws.
        rowSubscription = row.selectedCountry.subscribe { code ->
            updatePrefix(countries.find { it.code == code }!!)
        }

        prefixView.setOnClickListener(DispatchClickListener(this, 3))

        // Registering on each bind is balanced by the unregister on detach.
        bus.register(this)
    }

    fun updatePrefix(country: Country) {
        val prefix = country.dialCode
        val dropDownVisibility: Int
        with(countries) {
            // The drop-down arrow appears only when there is more than one country to choose from.
            dropDownVisibility = if (size > 1) R.drawable.ic_pushdown else 0
        }
        val resources = context.getString(R.string.profile_phone_prefix, prefix)

        prefixView.text = resources
        prefixView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            country.getResId(context), 0,
            dropDownVisibility, 0
        )
    }

    object WhiteListedCountriesFilter : (Any?) -> Any? {
        override fun invoke(isoCode: Any?): Any {
            // This unchecked cast verifies only the List type, not its element type.
            isoCode as List<String>
            return CountryUtils.getWhiteListedCountries(isoCode)
        }
    }
}
