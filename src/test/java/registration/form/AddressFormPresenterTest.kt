/*
 * Inflates the address form on an AppCompat-themed context and attaches the presenter to it and to
 * a registration row. The test then calls a manual input's focus listener directly. Text is set on
 * the tagged inputs first. Only losing focus copies it into the row's address model and the
 * account model, so the focus gain in between must leave the row untouched.
 */
package registration.form

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.databinding.AddressFormBinding
import com.evdavio.core.view.input.CustomTextInputView
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.auth.ui.views.recyclerview.rows.registration.RegistrationAddressFinderRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The address block: leaving a manual input stores the typed address in the row and the account being created. */
@RunWith(RobolectricTestRunner::class)
class AddressFormPresenterTest {

    @Test
    fun leavingAnInputStoresTheTypedAddressAndEnteringOneDoesNot() {
        // The layout's AppCompat widgets need an AppCompat theme, hence the wrapper around the
        // Robolectric application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)
        val binding = AddressFormBinding.inflate(LayoutInflater.from(context))
        val account = AccountCreationModel()
        val row = RegistrationAddressFinderRow().apply { accountCreationModel = account }
        // The presenter is built only for what it attaches to the binding's inputs; the instance
        // itself is not kept.
        AddressFormPresenter(binding, row)
        // Inputs in the manual block are found by view tag, and the same strings are the keys of
        // the stored field values.
        val input = { tag: String -> binding.accountCreationAddressManual.findViewWithTag<CustomTextInputView>(tag) }
        input("address1").setText("1 High Street")
        input("postcode").setText("AB1 2CD")
        val field = input("postcode").editText

        field.onFocusChangeListener.onFocusChange(field, true)
        assertNull(row.addressModel)

        field.onFocusChangeListener.onFocusChange(field, false)
        assertEquals("1 High Street", row.addressModel!!.fieldValues["address1"]!!.text)
        // address2 was never typed, yet it is stored as an empty string, so inputs left untouched
        // get an entry too.
        assertEquals("", row.addressModel!!.fieldValues["address2"]!!.text)
        assertEquals("1 High Street", account.address1)
        assertEquals("AB1 2CD", account.postcode)
    }
}
