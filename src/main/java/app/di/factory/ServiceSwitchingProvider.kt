/*
 * Builds one of five dependencies per get call, chosen by switchId, from two holders. module is
 * cast only in cases 2 and 3, while every branch casts or queries factory. Cases 0 and 4 wrap a
 * Bus in a gateway or subscriber, and case 1 creates a Retrofit redirect service. Case 2 builds an
 * open-bets count use case, and case 3 builds a cashier view model.
 */
package app.di.factory

import di.providers2.AccountManagerProvider
import coredi.CoreComponent as AppModule
import bottombar.domain.OpenBetsCountUseCase
import cashierdi.CashierComponent
import dagger.internal.Preconditions
import com.evdavio.apiclient.data.services.redirect.RedirectService
import com.evdavio.bottombar.data.BottomBarRepository
import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import com.evdavio.core.bus.Bus
import com.evdavio.feature.cashier.domain.interactors.GetConfigurationWebView
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel
import configuration.ComponentProvider
import gateway.BusGateway
import cashier.CashierRepository as AccountHolder
import app.di4.Provider2
import app.di4.Factory
import network.NetworkModule as NetworkComponent
import retrofit2.Retrofit
import subscriber.BusSubscriber

/**
 * Creates one of several dependencies, chosen by [switchId].
 */
class ServiceSwitchingProvider(
    val module: Any,
    val factory: Provider2<*>,
    val switchId: Int,
) : Factory<Any?> {

    override fun get(): Any? {
        return when (switchId) {
            0 -> {
                val bus = (this.factory as AppModule.BusProvider).get() as Bus
                BusGateway(bus)
            }
            1 -> {
                
                // Retrofit's create makes the RedirectService implementation, and
                // checkNotNullFromProvides throws if that is null, so this branch does not return
                // null.
                val retrofitProvider = this.factory as NetworkComponent.RetrofitProvider
                val retrofit = retrofitProvider.get() as Retrofit
                val service = retrofit.create(RedirectService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            2 -> {
                // In case 2, module must be an AccountManagerProvider whose dependency is an
                // AccountManagerModule. The proxy is made from that module by the static provide
                // call, not taken from factory.
                val accountModuleProvider = this.module as AccountManagerProvider
                val accountManagerModule = accountModuleProvider.dependency as AccountManagerModule
                val accountManagerProxy = AccountManagerProvider.provideAccountManagerProxy(accountManagerModule)

                // factory must yield a BottomBarRepository; the result is cast without a check, so
                // a mismatched provider fails here with ClassCastException.
                val bottomBarRepository = this.factory.get() as BottomBarRepository

                OpenBetsCountUseCase(accountManagerProxy, bottomBarRepository)
            }
            3 -> {
                val accountHolder = (this.module as CashierComponent.AccountHolderProvider).get() as AccountHolder
                val cashierComponentProvider = this.factory as ComponentProvider
                // The component provider must yield a GetConfigurationWebView, which becomes the
                // view model's second argument after the account holder from module.
                val cashierComponent = cashierComponentProvider.get() as GetConfigurationWebView
                CashierViewModel(accountHolder, cashierComponent)
            }
            else -> {
                // Any id other than 0 to 3 lands here, for example 4 or 10, and factory must then
                // be a CashierComponent.BusProvider.
                val busFactory = factory as CashierComponent.BusProvider
                val bus = busFactory.get() as Bus
                BusSubscriber(bus)
            }
        }
    }
}
