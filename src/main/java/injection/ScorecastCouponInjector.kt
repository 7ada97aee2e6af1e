package injection

import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.views.custom.inplay.eventlevel.ScorecastCouponComponent

/** Injects the scorecast coupon: it hears the filter dialog's picks on the app's bus. */
class ScorecastCouponInjector {
    fun inject(coupon: ScorecastCouponComponent) {
        coupon.bus = Bus.getInstance()
    }
}
