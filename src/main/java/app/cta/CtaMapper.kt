package app.cta

import com.evdavio.core.cta.CtaModel
import com.evdavio.core.navigation.model.OffersCta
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
        else -> null
    }
}
