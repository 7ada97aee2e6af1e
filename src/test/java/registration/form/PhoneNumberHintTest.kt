/*
 * Covers two actions reached through UiActionHandler. One applies registration translations to a
 * phone-number view holder. The other tests whether a typed number begins with a country's shown
 * name.
 */
package registration.form

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.casino.lobby.UiActionHandler
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import com.lamudi.phonefield.Country
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhoneNumberHintTest {

    @Test
    fun withoutTheServersTextTheNumberFieldHintIsTheAppsOwn() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)
        val holder = PhoneNumberViewHolder(LayoutInflater.from(context).inflate(R.layout.phone_field, null), Bus())

        // An empty translations model carries no server text, so the number field keeps the app's
        // own string resource as its hint.
        UiActionHandler(holder, 5)(RegistrationTranslationsModel())

        assertEquals(context.getString(R.string.registration_mobile_number), holder.numberEditText.inputLayout.hint.toString())
    }

    @Test
    fun aNumberStartsWithACountryWhenItStartsWithTheCountrysShownName() {
        val gb = Country("gb", "United Kingdom", 44)

        // The match is on the country's shown name, so "United Kingdom 7700" matches and a number
        // led by another name does not.
        assertEquals(true, UiActionHandler("United Kingdom 7700", 1)(gb))
        assertEquals(false, UiActionHandler("Ireland 7700", 1)(gb))
    }
}
