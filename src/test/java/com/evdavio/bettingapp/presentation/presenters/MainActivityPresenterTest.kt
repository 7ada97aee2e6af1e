/*
 * Parses eleven top-navigation items from JSON with Jackson and passes them to
 * MainActivityPresenter through onTopNavigationItems. A stub MainView captures the tabs the
 * presenter produces, and the test then checks, in item order, the product each tab knows and the
 * call to action each one carries.
 */
package com.evdavio.bettingapp.presentation.presenters

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.bettingapp.presentation.views.activities.main.MainView
import com.evdavio.commons.domain.models.Product
import com.evdavio.core.navigation.model.CashierCta
import com.evdavio.core.navigation.model.MyAccountCta
import com.evdavio.core.navigation.model.NativeScreenCta
import com.evdavio.core.navigation.model.OffersCta
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.feature.account.ui.navigation.AccountCta
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import navcta.LinkCtas
import navcta.ProductCtas
import navitems.TopNavigationTab
import org.junit.Assert.assertEquals
import org.junit.Test

class MainActivityPresenterTest {

    @Test
    fun eachServerCallToActionBecomesTheAppsOwnAndALinkProductOrOffersTabKnowsItsProduct() {
        // Item 10 has an unrecognised call-to-action type and item 11 has none, yet the assertions
        // still expect a tab for each of them, with a null call to action.
        val json = """[{"id":"1","label":"Live","cta":{"type":"EXTERNAL_URL","url":"https://x","page":"LIVE_CASINO"}},
            {"id":"2","label":"Slots","cta":{"type":"PRODUCT","product":"CASINO"}}, {"id":"3","label":"Offers","cta":{"type":"OFFERS"}},
            {"id":"4","cta":{"type":"ACCOUNT","action":"LOGIN"}}, {"id":"5","cta":{"type":"ACCOUNT","action":"SIGN_UP"}},
            {"id":"6","cta":{"type":"ACCOUNT","action":"CASHIER"}}, {"id":"7","cta":{"type":"ACCOUNT","action":"ACCOUNT"}},
            {"id":"8","cta":{"type":"ACCOUNT","action":"MY_BETS"}}, {"id":"9","cta":{"type":"RESPONSIBLE_GAMING","section":"time_out"}},
            {"id":"10","cta":{"type":"UNKNOWN"}}, {"id":"11"}]"""
        // FAIL_ON_UNKNOWN_PROPERTIES is turned off, so JSON fields that NavigationItem does not
        // declare are skipped instead of failing the parse.
        val items: List<NavigationItem> = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(json)
        var tabs = emptyList<TopNavigationTab>()
        val presenter = MainActivityPresenter()
        presenter.view = object : MainView {
            override fun showNetworkErrorNotification() = Unit
            override fun setTopNavigationItems(items: List<TopNavigationTab>) { tabs = items }
        }

        presenter.onTopNavigationItems(items)

        // Only the link, product and offers tabs carry a product. Three named plus eight nulls
        // makes eleven, one tab per item, so no item is dropped.
        assertEquals(listOf(Product.LIVE_CASINO, Product.CASINO, Product.OFFERS) + List(8) { null }, tabs.map { it.product })
        // CashierCta.Open is compared by its class alone, so this check holds whatever that
        // instance contains.
        assertEquals(listOf(LinkCtas.ExternalUrlCta("https://x", "LIVE_CASINO"), ProductCtas.ProductCta("CASINO"), OffersCta, AccountCta.Login(),
            AccountCta.SignUp(), CashierCta.Open::class, MyAccountCta, NativeScreenCta("MY_BETS"), SaferGamblingCta.ObreVo("time_out"), null, null),
            tabs.map { (it.cta as? CashierCta.Open)?.let { open -> open::class } ?: it.cta })
        assertEquals("Slots", tabs[1].label)
    }
}
