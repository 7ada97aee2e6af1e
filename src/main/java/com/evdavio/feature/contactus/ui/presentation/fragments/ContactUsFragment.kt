package com.evdavio.feature.contactus.ui.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.init.AppContext
import app.ui.callbacks.ProviderSupplier
import chat.CustomerChat
import com.evdavio.bettingapp.R
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.contactus.ui.presentation.activities.ContactUsActivity
import com.evdavio.feature.flags.FeatureFlag
import zendesk.chat.ZendeskChat

/**
 * The contact-us screen: live chat (ProviderSupplier kind 3 opens the chat for the current customer) and a
 * call back, which [callback] (the hosting activity) opens; its contact request goes out on [bus];
 * [featureFlag] picks the support channel.
 */
class ContactUsFragment : Fragment() {

    /** Where an option that opens another screen goes: the hosting activity. */
    interface Callback {
        fun onOptionSelected(option: ContactUsActivity.Companion.Option)
    }

    /** The app's bus, handed in by the screen's injector. */
    lateinit var bus: Bus

    val featureFlag: FeatureFlag
        get() = FeatureFlag.getInstance()

    /** The support chat opened when the Intercom messenger is off, handed in by the screen's injector. */
    lateinit var customerChat: CustomerChat

    /** The app's account manager, handed in by the screen's injector. */
    lateinit var accountManager: AccountManagerProxy

    val callback: Callback get() = requireActivity() as Callback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (requireActivity().application as AppContext).getDeps().appComponent
        bus = appComponent.bus()
        accountManager = appComponent.accountManagerProxy()
        customerChat = ZendeskChat
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.contactus_live_chat)
                setOnClickListener { ProviderSupplier(this@ContactUsFragment, 3)() }
            })
            addView(Button(context).apply {
                setText(R.string.contactus_request_callback)
                setOnClickListener { callback.onOptionSelected(ContactUsActivity.Companion.Option.REQUEST_A_CALLBACK) }
            })
        }
}
