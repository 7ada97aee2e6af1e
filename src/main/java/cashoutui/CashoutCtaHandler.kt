package cashoutui

import android.content.Intent
import com.evdavio.core.navigation.model.CashoutCta
import cta.CtaProcessor
import ctamodel.Cta
import kotlin.reflect.KClass
import navigation.CashoutNavigation

/** Opens the cash-out page of the main screen for a [CashoutCta]. */
class CashoutCtaHandler(private val navigation: CashoutNavigation) : CtaProcessor {
    override val ctaClass: KClass<CashoutCta> = CashoutCta::class

    override fun process(cta: Cta) {
        if (cta !is CashoutCta) return
        val appContext = navigation.appContext
        appContext.startActivity(
            Intent(appContext, Class.forName(navigation.activityClassName))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("productPage", "CASHOUT")
        )
    }
}
