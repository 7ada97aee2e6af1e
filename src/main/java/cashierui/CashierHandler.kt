package cashierui

import com.evdavio.core.navigation.model.CashierCta
import com.evdavio.core.navigation.model.NativeScreenCta
import cta.CtaNavigator
import cta.CtaProcessor
import ctamodel.Cta
import navigation.CashierNavigation
import navigation.ScreenCtaProcessor
import kotlin.reflect.KClass

/**
 * Carries out the cashier's calls to action: opening the cashier (also its default action, sent when its web form
 * closes) starts [navigation]'s activity; leaving it for an account section hands that section on to [ctaNavigator]
 * as the main screen's page. [isAsiaCashierEnabled] is the "AD_4077_ASIA_CASHIER" flag as read when it was built.
 */
class CashierHandler(
    private val navigation: CashierNavigation,
    val isAsiaCashierEnabled: Boolean,
    private val ctaNavigator: CtaNavigator,
) : CtaProcessor {

    override val ctaClass: KClass<CashierCta> = CashierCta::class

    override fun process(cta: Cta) {
        when (cta) {
            is CashierCta.NavigateToAccountSection -> ctaNavigator.navigate(NativeScreenCta(cta.section))
            is CashierCta -> ScreenCtaProcessor(navigation, ctaClass).process(cta)
            else -> Unit
        }
    }
}
