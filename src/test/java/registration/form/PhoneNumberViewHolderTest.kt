/*
 * Checks what tapping the phone field's prefix does once a row is bound. With several known
 * countries it posts a country-list event on the bus; with one country it just fills in the
 * prefix. Each case builds a new bus with a recording subscriber, inflates the phone layout, binds
 * a row whose country list is the given codes and clicks the prefix view.
 */
package registration.form

import account.registration.PhoneFieldState
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.evdavio.apiclient.data.models.account.CountryModel
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel
import countries.CountryListEvent
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import validation.FieldValidator

@RunWith(RobolectricTestRunner::class)
class PhoneNumberViewHolderTest {

    /**
     * Emits the given codes once as country models; its second stream never emits, and its
     * validation always passes.
     */
    private class Row(codes: List<String>) :
        PhoneFieldState(Observable.just(codes.map { CountryModel(it) }), Observable.never(), "") {
        override fun createValidationResult(
            validator: FieldValidator?,
            accountModel: AccountCreationModel?,
            translationsModel: RegistrationTranslationsModel?,
        ) = ValidationResultModel(true)
    }

    class Listener {
        val events = mutableListOf<CountryListEvent>()

        @Subscribe
        fun on(event: CountryListEvent) {
            events += event
        }
    }

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)

    private fun tapPrefix(codes: List<String>): Pair<PhoneNumberViewHolder, List<CountryListEvent>> {
        val bus = Bus()
        val listener = Listener().also { bus.register(it) }
        val holder = PhoneNumberViewHolder(LayoutInflater.from(context).inflate(R.layout.phone_field, null), bus)
        // The row is bound before the click because the countries the prefix offers come from it.
        holder.bindRow(Row(codes))
        holder.prefixView.performClick()
        return holder to listener.events
    }

    @Test
    fun tappingThePrefixOffersTheServersCountries() {
        val (holder, events) = tapPrefix(listOf("gb", "ie", "xx"))

        assertEquals(1, events.size)
        assertEquals(holder.prefixView.text.toString(), events[0].prefix)
        // "xx" is not among the countries offered, so codes that match no known country are
        // dropped. Upper-casing and sorting make the check ignore case and order.
        assertEquals(listOf("GB", "IE"), events[0].countries.map { it.code.uppercase() }.sorted())
    }

    @Test
    fun withOneCountryThereIsNothingToChoose() {
        val (holder, events) = tapPrefix(listOf("gb"))

        // A single country is picked outright: its dialling code shows as the prefix and no event
        // is posted.
        assertEquals("+44", holder.prefixView.text.toString())
        assertEquals(emptyList<CountryListEvent>(), events)
    }
}
