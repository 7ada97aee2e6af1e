package com.evdavio.bettingapp.presentation.presenters

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.bettingapp.presentation.views.activities.main.MainTabCoordinator
import com.evdavio.bettingapp.presentation.views.activities.main.MainView
import com.evdavio.commons.domain.models.Product
import com.evdavio.commons.domain.models.TopNavigationItem
import com.evdavio.core.navigation.model.OffersCta
import ctamapping.toActionCta
import navcta.LinkCtas
import navcta.ProductCtas
import navitems.TopNavigationTab

/** The main screen's presenter: it turns what the screen loads into what its [view] shows. */
class MainActivityPresenter {

    /** The screen while it is shown; null before and after, when nothing is passed on. */
    var view: MainView? = null

    /**
     * The server's top navigation items become the view's tabs, each with the product its call to
     * action opens (an external link's own page, a product the casino's, an offers one the offers').
     * The rule of the first commit's app/dispatch2/DispatchingFunction 8, which stays pending.
     */
    fun onTopNavigationItems(navigationItems: List<NavigationItem>) {
        val view = view ?: return
        view.setTopNavigationItems(navigationItems.map { item ->
            val navigationItem = TopNavigationItem(item.id, item.label, item.cta?.toActionCta(null))
            val productPage = when (val cta = navigationItem.cta) {
                is LinkCtas.ExternalUrlCta -> cta.type ?: ""
                is ProductCtas.ProductCta -> "CASINO"
                is OffersCta -> "OFFERS"
                else -> ""
            }
            val product = Product.findProductByProductPage(productPage, MainTabCoordinator.getTopLevelNavProductList())
            TopNavigationTab(navigationItem.id, product, navigationItem.label, navigationItem.cta)
        })
    }
}
