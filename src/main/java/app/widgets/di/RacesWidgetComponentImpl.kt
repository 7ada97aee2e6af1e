/*
 * Creates races widgets whose presenter combines an outcome use case, push-gateway subscriptions,
 * a mapper and polling. The component holds one cached widget API service and six cached
 * push-gateway services. Each is built on first use and then shared by every widget this instance
 * creates. Two uncached providers forward to appComponent for the web socket service and the brand
 * id, and these feed the push-gateway factories. createWidget pulls every cached service, bundles
 * them through PushSubscriptionBuilder, and returns a new widget with a fresh presenter and row.
 */
package app.widgets.di

import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.velderio.ui.presenters.widgets.RacesWidgetPresenter
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import com.evdavio.pgate.data.services.PushGatewayMarkets
import com.evdavio.pgate.data.services.PushGatewayScoreboardComments
import com.evdavio.pgate.data.services.PushGatewaySportSchedule
import com.evdavio.pgate.data.services.inplay.PushGatewayEssentialScoreboard
import com.evdavio.pgate.data.services.inplay.PushGatewayMarketSummary
import com.evdavio.commons.presentation.di.modules.MapperModule
import factories.InPlayModuleV2_Companion_ProvidePushGatewayEssentialScoreboardFactory
import factories.LiveStreamModuleDependencies
import factories.LiveStreamModule_Companion_ProvideWidgetApiServiceFactory
import factories.SportsModule_ProvideLuckyDipApiServiceFactory
import marketfactories.MapperModule_ProvidePushGatewayMarketsFactory
import summaryfactories.LiveRefreshModule_Companion_ProvidePushGatewayMarketSummaryFactory
import commentfactories.InPlayCommentsModule_Companion_ProvidePushGatewayScoreboardCommentsFactory
import betupdatefactories.MessagingModule_Companion_ProvidePushGatewayBetUpdatesFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import usecases.OutcomeUseCase
import builders.PushSubscriptionBuilder
import polling.Polling
import rows.RacesRow
import widgets.RacesWidget
import modules.ModuleProvider
import appcomponent.AppComponent

internal class RacesWidgetComponentImpl(
    private val dependencies: LiveStreamModuleDependencies,
    private val mapperModule: ModuleProvider,
    private val appComponent: AppComponent,
) : RacesWidgetComponent {

    private val widgetApiServiceProvider: Provider<WidgetApiService> = DoubleCheck.provider(
        LiveStreamModule_Companion_ProvideWidgetApiServiceFactory(
            dependencies,
            object : Provider<Any> { override fun get(): Any = appComponent.retrofit() },
            0,
        ),
    )

    /**
     * This provider is not wrapped in DoubleCheck, so each get() calls
     * appComponent.webSocketService() again; any reuse of the socket service is up to
     * appComponent.
     */
    private val webSocketServiceProvider = object : Provider<WebSocketService> { override fun get(): WebSocketService = appComponent.webSocketService() }
    /**
     * Likewise, the brand id is read from appComponent on every get().
     */
    private val brandIdProvider = object : Provider<String> { override fun get(): String = appComponent.brandId() }

    /**
     * Each push-gateway provider below is memoized by DoubleCheck. Its factory therefore runs at
     * most once per component instance, during the first createWidget call, and the trailing
     * numeric arguments are passed to the factories unchanged.
     */
    private val marketsProvider: Provider<PushGatewayMarkets> = DoubleCheck.provider(
        MapperModule_ProvidePushGatewayMarketsFactory(mapperModule, webSocketServiceProvider, brandIdProvider, 1),
    )
    private val scheduleProvider: Provider<PushGatewaySportSchedule> = DoubleCheck.provider(
        SportsModule_ProvideLuckyDipApiServiceFactory(mapperModule, webSocketServiceProvider, 5),
    )
    private val summaryProvider: Provider<PushGatewayMarketSummary> = DoubleCheck.provider(
        LiveRefreshModule_Companion_ProvidePushGatewayMarketSummaryFactory(mapperModule, webSocketServiceProvider, 6),
    )
    private val commentsProvider: Provider<PushGatewayScoreboardComments> = DoubleCheck.provider(
        InPlayCommentsModule_Companion_ProvidePushGatewayScoreboardCommentsFactory(mapperModule, webSocketServiceProvider, 5),
    )
    private val scoreboardProvider: Provider<PushGatewayEssentialScoreboard> = DoubleCheck.provider(
        InPlayModuleV2_Companion_ProvidePushGatewayEssentialScoreboardFactory(mapperModule, webSocketServiceProvider, 9),
    )
    private val betUpdatesProvider: Provider<PushGatewayBetUpdates> = DoubleCheck.provider(
        MessagingModule_Companion_ProvidePushGatewayBetUpdatesFactory(mapperModule, webSocketServiceProvider, 6),
    )

    /**
     * The first call causes all seven cached services to be constructed. Later calls reuse them
     * while still creating a new presenter, subscription bundle, Polling and row.
     */
    override fun createWidget(): RacesWidget {
        // appComponent.pushGatewayOutcomes() is called twice, once for the presenter and once for
        // the subscription builder. Whether both receive the same object depends on appComponent.
        val presenter = RacesWidgetPresenter(
            getOutcomeUseCase = OutcomeUseCase(widgetApiServiceProvider.get(), appComponent.enhancedOutcomeProxy()),
            outcomeProxy = appComponent.pushGatewayOutcomes(),
            pushSubscription = PushSubscriptionBuilder.create(
                mapperModule = mapperModule,
                markets = marketsProvider.get(),
                schedule = scheduleProvider.get(),
                summary = summaryProvider.get(),
                scoreboardComments = commentsProvider.get(),
                essentialScoreboard = scoreboardProvider.get(),
                outcomeProxy = appComponent.pushGatewayOutcomes(),
                betUpdates = betUpdatesProvider.get(),
                accountManagerProxy = appComponent.accountManagerProxy(),
            ),
            mapper = MapperModule.mapper(mapperModule),
            polling = Polling(),
        )

        return RacesWidget(presenter, RacesRow())
    }
}
