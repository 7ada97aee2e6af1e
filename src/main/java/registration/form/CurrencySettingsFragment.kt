package registration.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdavio.apiclient.data.models.account.CurrencyModel

/** The registration form's currency setting: the currency picked in the currency list, shown by its code. */
class CurrencySettingsFragment : Fragment() {

    /** The currency picked last; [updateSelectedCurrency] shows it. */
    var selectedCurrency: CurrencyModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    fun updateSelectedCurrency() {
        (view as? TextView)?.text = selectedCurrency?.isoCode
    }

    /** The currencies offered for the customer's country; null until known. */
    var countryCurrencies: CountryCurrencies? = null

    /** Told the currency picked, by its id. */
    var currencyListener: CurrencyListener? = null

    /** How many times the currency was changed on this screen. */
    var currencyChanges = 0
        private set

    /** The currencies offered for a country: [firstCurrency] is the first one's id. */
    class CountryCurrencies(val firstCurrency: Int)

    fun interface CurrencyListener {
        fun onCurrencySelected(currencyId: Int)
    }

    /** Shows the picked currency again. */
    fun refreshCurrencyViews() = updateSelectedCurrency()

    /** Counts a currency change. */
    fun trackCurrencyChanged() {
        currencyChanges++
    }
}
