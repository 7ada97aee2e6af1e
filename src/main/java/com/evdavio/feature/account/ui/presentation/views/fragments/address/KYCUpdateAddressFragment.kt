package com.evdavio.feature.account.ui.presentation.views.fragments.address

import addressfinder.AddressFinderPresenterImpl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.address.AddressAdapter
import app.callbacks2.ActionDispatcher
import app.di.factories2.MultiFeatureFactory
import com.evdavio.core.api.API
import com.evdavio.feature.account.domain.data.models.AccountAddress
import com.evdavio.feature.auth.ui.views.custom.AutoCompleteTextInputEditText
import com.evdavio.signup.data.api.services.SignUpApiService
import javax.inject.Provider

/**
 * The identity check's address update screen: its address field offers the addresses of the customer's country
 * (once [gotAddressDetails] gave it) that match the typed text, and a picked one's position becomes [selectedPosition]
 * (ActionDispatcher kind 5). Its close button ([onCloseClick]) closes the screen. The address web page
 * ([setupWebViewClient]) is under the field.
 */
class KYCUpdateAddressFragment : Fragment() {

    /** Builds the screen's view models; its component sets it. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The address form of the customer's country, once the lookup has given it. */
    var addressDetails: AccountAddress? = null
        private set

    /** The position of the address the customer picked in the lookup's list; null while none is picked. */
    var selectedPosition: Int? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(AutoCompleteTextInputEditText(context).apply {
                val service = MultiFeatureFactory(Unit, Provider { API.retrofit }, 3).get() as SignUpApiService
                val presenter = AddressFinderPresenterImpl(service, viewLifecycleOwner.lifecycleScope) { addressDetails?.countryCode }
                setAdapter(AddressAdapter(context, presenter).also { presenter.adapter = it; it.autoCompleteInput = this })
                setOnItemClickListener { _, _, position, _ -> ActionDispatcher(this@KYCUpdateAddressFragment, 5).invoke(position) }
            })
            addView(WebView(context))
        }

    companion object {
        /** The screen's view-model factory, as [fragment] holds it. */
        @JvmStatic
        fun provideViewModelFactory(fragment: KYCUpdateAddressFragment): ViewModelProvider.Factory = fragment.viewModelFactory

        /** The address lookup's answer: the form the update is entered in. */
        @JvmStatic
        fun gotAddressDetails(fragment: KYCUpdateAddressFragment, address: AccountAddress) {
            fragment.addressDetails = address
        }

        /** The address web page: its web view keeps the page's links in itself and loads [url]. */
        @JvmStatic
        fun setupWebViewClient(fragment: KYCUpdateAddressFragment, url: String) {
            (fragment.view as? ViewGroup)?.children?.firstNotNullOfOrNull { it as? WebView }?.apply {
                webViewClient = WebViewClient()
                loadUrl(url)
            }
        }

        /** The address update's answer: once the update went through ([result] true) the screen closes. */
        @JvmStatic
        fun handleResult(fragment: KYCUpdateAddressFragment, result: Boolean?) {
            if (result == true) fragment.activity?.finish()
        }

        /** The customer picked the address at [position] of the lookup's list (null: the pick was cleared). */
        @JvmStatic
        fun onPositionSelected(fragment: KYCUpdateAddressFragment, position: Int?) {
            fragment.selectedPosition = position
        }

        @JvmStatic
        fun onCloseClick(fragment: KYCUpdateAddressFragment, view: View?) {
            fragment.activity?.finish()
        }
    }
}
