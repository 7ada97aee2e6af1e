/*
 * Builds either an activity CTA processor aimed at SyreVikActivity or a cashier repository, chosen
 * by kind. Module is cast to a KoinProvider for kind 0 and to the aliased service factory for any
 * other kind.
 */
package app.di10

import app.di4.Factory
import app.di.factories2.ServiceFactory as CashierApiServiceFactory
import cashier.CashierRepository as CashierApiRepository
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.syrevik.ui.presentation.SyreVikActivity
import navigation.ActivityCtaProcessor
import navigation.ActivityNavigation

class SyreVikCashierFactory(
    val module: Any?,
    val kind: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val koinProvider = module as KoinProvider
                val name = SyreVikActivity::class.java.name
                val navigation = ActivityNavigation(koinProvider.applicationContext, name)
                ActivityCtaProcessor(navigation)
            }
            else -> {
                // The service factory's get result is cast to CashierApiService and wrapped in a
                // new repository on each call.
                val service = (module as CashierApiServiceFactory).get() as CashierApiService
                CashierApiRepository(service)
            }
        }
    }
}
