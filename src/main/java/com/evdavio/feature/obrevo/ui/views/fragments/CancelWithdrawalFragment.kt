package com.evdavio.feature.obrevo.ui.views.fragments

import android.content.Context
import locator.ServiceLocator
import portal.PortalFragment
import obrevo.di.ObreVoFragmentInjector

/** The safer-gambling portal's cancel-withdrawal screen: its injector's parts set on attach. */
class CancelWithdrawalFragment : PortalFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.getComponent(ObreVoFragmentInjector::class.java).injectCancelWithdrawal(this)
    }
}
