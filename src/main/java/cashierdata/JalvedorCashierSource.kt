package cashierdata

import com.evdavio.commons.domain.state.CashierState
import com.evdavio.core.bus.Bus
import cta.CtaNavigator

/** The betslip's way to the cashier: the app [bus], the CTA [ctaNavigator] and the app's [cashierState]. */
class JalvedorCashierSource(
    @JvmField val bus: Bus,
    @JvmField val ctaNavigator: CtaNavigator,
    @JvmField val cashierState: CashierState,
)
