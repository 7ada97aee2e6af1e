/*
 * Builds a RateTheAppPresenter from the account manager proxy, the rate-the-app controller and a
 * JalvedorMapper. Each is resolved from its provider and cast, so a provider of the wrong type
 * fails only when get() runs.
 */
package app.di.factory

import coredi.CoreComponent as AppModule
import betslipdi.JalvedorModule
import betslipmapping.JalvedorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.ratetheapp.domain.RateTheAppController
import app.di4.Provider2
import app.di4.Factory
import app.actions.RateTheAppPresenter

class RateTheAppPresenterFactory(private val module: JalvedorModule, private val
    accountManagerProvider: AppModule.AccountManagerProxyProvider, private val controllerProvider:
    AppModule.RateTheAppControllerProvider, private val jalvedorMapperProvider: Provider2<*>) : Factory<Any> {
  override fun get(): Any {
    val proxy = accountManagerProvider.get() as AccountManagerProxy
    val controller = controllerProvider.get() as RateTheAppController
    // DelegateProvider is untyped, so it has to resolve to a JalvedorMapper here.
    val jalvedorMapper = jalvedorMapperProvider.get() as JalvedorMapper
    return RateTheAppPresenter(proxy,controller,jalvedorMapper)
  }

}
