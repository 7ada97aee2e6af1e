package virtuals

import app.init.AppDependencies
import components.ComponentProvider
import injection.ScorecastCouponInjector

/** The virtuals feature module: the components it registers at start, built from [dependencies]. */
class VirtualsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = listOf(SportsbookInjectorImpl(), ScorecastCouponInjector())
}
