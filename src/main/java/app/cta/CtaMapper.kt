package app.cta

import com.evdavio.core.cta.CtaModel
import com.evdavio.core.navigation.model.CashierCta
import com.evdavio.core.navigation.model.MyAccountCta
import com.evdavio.core.navigation.model.NativeScreenCta
import com.evdavio.core.navigation.model.OffersCta
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.feature.account.ui.navigation.AccountCta
import ctamodel.Cta
import navcta.LinkCtas
import navcta.ProductCtas

/** Turns the server's call to action into the app's own, which the CTA navigator carries out. */
object CtaMapper {

    /**
     * The app's call to action for [model]; null for one without an action (the default kind). [page] is the product
     * page a link belongs to when the link names none.
     */
    @JvmStatic
    fun map(model: CtaModel, page: String?): Cta? = when (model) {
        is CtaModel.ExternalUrl -> LinkCtas.ExternalUrlCta(model.url, model.page ?: page)
        is CtaModel.Product -> ProductCtas.ProductCta(model.product)
        is CtaModel.Offers -> OffersCta
        is CtaModel.Account -> when (model.action) {
            "LOGIN" -> AccountCta.Login()
            "SIGN_UP" -> AccountCta.SignUp()
            "CASHIER" -> CashierCta.Open()
            "ACCOUNT" -> MyAccountCta
            // My bets is a page of the main screen, as the cashier's account sections are.
            else -> NativeScreenCta(model.action)
        }
        is CtaModel.ResponsibleGaming -> SaferGamblingCta.ObreVo(model.section.orEmpty())
        else -> null
    }
}
