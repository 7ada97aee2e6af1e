package com.evdavio.feature.obrevo.ui.views.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import app.config.ResourceFlags
import app.ui.messages.CustomNotification
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.navigation.model.ContactUsCta
import cta.CtaNavigator
import locator.ServiceLocator
import obrevo.di.ObreVoFragmentInjector
import obrevo.factories.ObreVoViewModelFactory

/** The safer-gambling portal's product-restriction screen: the parts its injector gives it, injected on attach. */
class ProductRestrictionFragment : Fragment() {
    lateinit var viewModelFactory: ObreVoViewModelFactory
    lateinit var navigator: CtaNavigator
    lateinit var accountManager: AccountManagerProxy
    lateinit var customNotification: CustomNotification
    lateinit var supportInfo: ContactUsCta
    lateinit var configuration: ResourceFlags

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.getComponent(ObreVoFragmentInjector::class.java).injectProductRestriction(this)
    }
}
