package offers

import android.content.Intent
import com.evdavio.core.navigation.model.OffersCta
import cta.CtaProcessor
import ctamodel.Cta
import kotlin.reflect.KClass

/** Opens the offers page of the main screen for an [OffersCta]. */
class OffersCtaProcessor(private val offersNavigation: OffersNavigation) : CtaProcessor {
    override val ctaClass: KClass<OffersCta> = OffersCta::class

    override fun process(cta: Cta) {
        if (cta !is OffersCta) return
        val appContext = offersNavigation.appContext
        // The start comes from the app context, so it needs NEW_TASK; CLEAR_TOP brings back the
        // running main screen. "OFFERS" is the product page that the main screen's tabs know the
        // offers by.
        val intent = Intent(appContext, Class.forName(offersNavigation.activityClassName))
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("productPage", "OFFERS")
        appContext.startActivity(intent)
    }
}
