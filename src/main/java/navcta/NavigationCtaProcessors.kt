package navcta

import android.content.Context
import com.evdavio.core.navigation.model.NativeScreenCta
import com.evdavio.core.navigation.model.WebNavigationCta
import cta.CtaProcessor
import ctamodel.Cta
import mainnav.MainActivityCtaProcessor
import navigation.ActivityNavigation
import navigation.WebNavigationCtaProcessor
import kotlin.reflect.KClass

/** Opens a [ProductCtas.ProductCta]'s product: the main screen's page (its section) of that name. */
class ProductCtaProcessor(private val navigation: ActivityNavigation) : CtaProcessor {
    override val ctaClass: KClass<ProductCtas> = ProductCtas::class

    override fun process(cta: Cta) {
        if (cta is ProductCtas.ProductCta) MainActivityCtaProcessor(navigation).process(NativeScreenCta(cta.product))
    }
}

/** Opens a [LinkCtas.ExternalUrlCta]'s page in the app that shows web pages. */
class LinkCtaProcessor(private val context: Context) : CtaProcessor {
    override val ctaClass: KClass<LinkCtas> = LinkCtas::class

    override fun process(cta: Cta) {
        if (cta is LinkCtas.ExternalUrlCta) WebNavigationCtaProcessor(context).process(WebNavigationCta(cta.url))
    }
}
