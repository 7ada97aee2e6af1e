package com.evdavio.feature.account.ui.presentation.views.fragments.address

import android.view.View
import androidx.fragment.app.Fragment
import com.evdavio.feature.account.domain.data.models.AccountAddress

/**
 * The identity check's current-address step: the player either picks the address from the lookup
 * or enters it by hand. Thin for now: it holds the mode its callbacks switch.
 */
class KYCCurrentAddressFragment : Fragment() {

    /** Whether the address is entered by hand rather than picked from the lookup. */
    var isManualAddress = false
        private set

    /** The address form of the player's country, once it came. */
    var address: AccountAddress? = null
        private set

    companion object {
        /** The step's lazily read value: the address it holds, null until one came. */
        @JvmStatic
        fun createLazyValue(fragment: KYCCurrentAddressFragment): AccountAddress? = fragment.address

        /** The address form of the player's country came. */
        @JvmStatic
        fun onAddressSelected(fragment: KYCCurrentAddressFragment, address: AccountAddress) {
            fragment.address = address
        }

        /** The address-mode switch's callback: true for entry by hand. */
        @JvmStatic
        fun onAddressModeChanged(fragment: KYCCurrentAddressFragment, manual: Boolean) {
            fragment.isManualAddress = manual
        }

        /** The step's primary button: the address stands and the step closes. */
        @JvmStatic
        fun handlePrimaryClick(fragment: KYCCurrentAddressFragment, view: View) {
            fragment.parentFragmentManager.popBackStack()
        }

        /** The step's close: it closes without the address. */
        @JvmStatic
        fun onViewClick(fragment: KYCCurrentAddressFragment, view: View) {
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
