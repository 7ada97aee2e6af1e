package com.evdavio.feature.contactus.ui.presentation.fragments

import androidx.fragment.app.Fragment
import chat.CustomerChat
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag

/** The contact-us screen: its contact request goes out on [bus]; [featureFlag] picks the support channel. */
class ContactUsFragment : Fragment() {

    /** The app's bus, handed in by the screen's injector. */
    lateinit var bus: Bus

    val featureFlag: FeatureFlag
        get() = FeatureFlag.getInstance()

    /** The support chat opened when the Intercom messenger is off, handed in by the screen's injector. */
    lateinit var customerChat: CustomerChat

    /** The app's account manager, handed in by the screen's injector. */
    lateinit var accountManager: AccountManagerProxy
}
