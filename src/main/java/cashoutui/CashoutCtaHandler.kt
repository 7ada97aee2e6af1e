package cashoutui

import com.evdavio.core.navigation.model.CashoutCta
import cta.CtaProcessor
import navigation.CashoutNavigation
import navigation.ScreenCtaProcessor

/** Opens the cash-out page of the main screen for a [CashoutCta]. */
class CashoutCtaHandler(navigation: CashoutNavigation) :
    CtaProcessor by ScreenCtaProcessor(navigation, CashoutCta::class, "CASHOUT")
