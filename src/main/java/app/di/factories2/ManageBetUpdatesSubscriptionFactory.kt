/*
 * Builds one of three objects chosen by id: id 0 gives ManageBetUpdatesSubscription, id 1 gives
 * ObbeVikViewModel, and any other id gives EventsListRepository. The fields module,
 * accountManagerProvider and pushGatewayServiceProvider feed every branch but stand for different
 * dependencies in each. Each branch casts them to the provider type it expects. Only branch 0
 * treats module as a type check; the other branches call get() on it.
 */
package app.di.factories2

import app.di4.Factory
import app.di4.Provider2
import app.obbevik.ObbeVikComponent
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.feature.obbevik.ui.viewmodel.ObbeVikViewModel
import com.evdavio.feature.velderio.domain.interactors.inplay.ManageBetUpdatesSubscription
import coredi.CoreComponent
import eventsconfig.EventsConfig
import eventsdata.EventsDataSource
import eventsdi.EventsComponent
import eventslist.EventsListRepository
import eventsmapping.EventsMapper
import lossinteractor.ObbeVikInteractorProvider
import lossmodel.ObbeVikInteractor
import lossmodel.ObbeVikRepository
import lossrepository.ObbeVikRepositoryProvider
import javax.inject.Provider

class ManageBetUpdatesSubscriptionFactory(
    @JvmField val module: Any,
    @JvmField val accountManagerProvider: Provider2<*>,
    @JvmField val pushGatewayServiceProvider: Provider2<*>,
    @JvmField val id: Int,
) : Factory<Any> {
    override fun get(): Any {
        when (id) {
            0 -> {
                val proxy = (accountManagerProvider as CoreComponent.AccountManagerProxyProvider).get() as AccountManagerProxy
                // The generated PushGatewayService factory returns a typed value, so no cast on
                // the result is needed here.
                val service: PushGatewayService =
                    (pushGatewayServiceProvider as PushGatewayServiceModule_ProvidePushGatewayServiceFactory).get()
                // the module must be of the expected type
                module as CommonUtils
                return ManageBetUpdatesSubscription(proxy, service)
            }
            1 -> {
                // In this branch the AccountManagerProxy is read from pushGatewayServiceProvider
                // cast to ObbeVikComponent.RepositoryProvider, and the interactor comes from
                // accountManagerProvider.
                val repository = (module as ObbeVikRepositoryProvider).get() as ObbeVikRepository
                val interactor = (accountManagerProvider as ObbeVikInteractorProvider).get() as ObbeVikInteractor
                val proxy = (pushGatewayServiceProvider as ObbeVikComponent.RepositoryProvider).get() as AccountManagerProxy
                return ObbeVikViewModel(repository, interactor, proxy)
            }
            else -> {
                // module is taken as a plain javax.inject.Provider that gives the
                // EventsDataSource, and accountManagerProvider gives the mapper with no provider
                // cast.
                val dataSource = (module as Provider<*>).get() as EventsDataSource
                val mapper = accountManagerProvider.get() as EventsMapper
                val config = (pushGatewayServiceProvider as EventsComponent.EventsConfigProvider).get() as EventsConfig
                return EventsListRepository(dataSource, mapper, config)
            }
        }
    }
}
