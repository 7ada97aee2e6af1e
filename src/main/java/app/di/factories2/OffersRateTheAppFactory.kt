/*
 * Returns an object typed as Any, chosen by a constructor-fixed id, so each instance serves one
 * binding and callers cast the result. In branch 0 module is only type-checked, while in the other
 * branch it supplies the OffersRepository.
 */
package app.di.factories2

import app.di4.Factory
import app.di4.Provider2
import com.evdavio.commons.presentation.di.modules.KoinProvider
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.offers.data.OffersRepository
import com.evdavio.feature.ratetheapp.domain.RateTheAppController
import coredi.CoreComponent
import di.providers2.AccountManagerProvider
import pushbus.WebSocketBus
import viewmodel.OffersViewModel
import javax.inject.Provider

/**
 * With id 0 this builds the WebSocketBus. Every other id builds OffersViewModel, and the field
 * roles change between branches.
 */
class OffersRateTheAppFactory(
    @JvmField val id: Int,
    @JvmField val dsource: Provider2<*>,
    @JvmField val module: Any,
    @JvmField val eprovider: Provider<*>,
) : Factory<Any> {
    override fun get(): Any {
        when (id) {
            0 -> {
                val bus = (dsource as CoreComponent.BusProvider).get() as Bus
                val service = (eprovider as CoreComponent.WebSocketServiceProvider).get() as WebSocketService
                // the module must be of the expected type
                module as CommonUtils
                return WebSocketBus(bus, service)
            }
            else -> {
                val repository = (module as Provider<*>).get() as OffersRepository
                // The proxy is not fetched with get(). Instead, the static
                // provideAccountManagerProxy is called with the KoinProvider held in the
                // dependency field of dsource, so dsource must be an AccountManagerProvider in
                // this branch.
                val proxy: AccountManagerProxy = AccountManagerProvider.provideAccountManagerProxy(
                    (dsource as AccountManagerProvider).dependency as KoinProvider
                )
                // eprovider is used untyped here, so a result that is not a RateTheAppController
                // throws at the cast.
                val controller = eprovider.get() as RateTheAppController
                return OffersViewModel(repository, proxy, controller)
            }
        }
    }
}
