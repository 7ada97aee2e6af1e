/*
 * Robolectric test of the address step's autocomplete. The server holds addresses for two
 * countries, and the fragment is told the account's country through gotAddressDetails. Typing into
 * the first child field must then offer only that country's matches through the field's
 * AddressAdapter, and a tap on a suggestion must set selectedPosition.
 */
package com.evdavio.feature.account.ui.presentation.views.fragments.address

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.address.AddressAdapter
import appserver.AppServer
import com.evdavio.feature.account.domain.data.models.AccountAddress
import com.evdavio.feature.auth.ui.views.custom.AutoCompleteTextInputEditText
import databinding.AddressItemBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class KYCUpdateAddressFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun typingInTheAddressFieldOffersTheCountrysMatchingAddressesAndAPickIsSelected() {
        // Both titles contain "high", so only the country filter can tell them apart.
        server.addresses += mapOf("country" to "GB", "title" to "1 High Street", "subtitle" to "London N1 1AA")
        server.addresses += mapOf("country" to "IE", "title" to "2 High Street", "subtitle" to "Dublin")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = KYCUpdateAddressFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The country GB comes from the AccountAddress passed here, which is why only the first
        // address should match.
        KYCUpdateAddressFragment.gotAddressDetails(fragment, AccountAddress("GB", emptyList(), emptyMap()))
        // The address field is expected as the first child of the fragment's root view.
        val field = (fragment.requireView() as ViewGroup).getChildAt(0) as AutoCompleteTextInputEditText
        val adapter = field.adapter as AddressAdapter

        field.requestFocus()
        field.setText("high")
        // "high" matches both addresses by text, so a count of exactly 1 shows the suggestions
        // were limited to GB.
        awaitMain { adapter.count == 1 }
        // The adapter's first row is inflated and bound so its title and subtitle can be compared
        // with the server's entry.
        val row = AddressItemBinding.bind(adapter.getView(0, null, FrameLayout(activity)))
        assertEquals("1 High Street", row.addressText.text)
        assertEquals("London N1 1AA", row.descText.text)

        // A tap on the first suggestion row.
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        // Picking row 0 records position 0 as the fragment's selection.
        assertEquals(0, fragment.selectedPosition)
    }
}
