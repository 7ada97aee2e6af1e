package com.evdavio.feature.obrevo.ui.views.fragments

import android.content.Context
import locator.ServiceLocator
import portal.PortalFragment
import obrevo.di.ObreVoFragmentInjector

/** The safer-gambling portal's product-restriction screen: its injector's parts set on attach. */
class ProductRestrictionFragment : PortalFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.getComponent(ObreVoFragmentInjector::class.java).injectProductRestriction(this)
    }
}
