/*
 * Performs one of several single-argument conversions or Koin module setups, chosen by the id
 * fixed at construction. Ids 0 and 4 to 6 map a response or event to a domain value. Ids 1 to 3
 * only check the argument's type and return a constant. Id 7 and every id above it treat the
 * argument as a Koin module and register definitions into it.
 */
package app.handlers

import android.os.Bundle
import com.evdavio.apiclient.data.models.account.AddressFieldsResponse
import com.evdavio.apiclient.data.models.evtavio.placedbets.EvtaVioResponseModel
import com.evdavio.bottombar.data.model.Section
import com.evdavio.core.accountmanager.AccountEvent
import com.evdavio.feature.account.domain.data.converter.toAccountAddress
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl
import com.evdavio.feature.velderio.competition.domain.api.CompetitionApi
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import di.ModuleDefinitions
import effects.NoEffect
import navigation.NavigationEvent
import network.ServiceDefinitions
import org.json.JSONObject
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import provider.ResourceProvider
import sportsdata.CompetitionRepository
import sportsdata.WidgetRepository
import tracking.Tracker
import tracking.TrackerImpl
import velderio.featured.CompetitionRepositoryWrapper as GetCompetitionEventsUseCase
import velderio.featured.CompetitionHolder as GetCompetitionUseCase
import velderio.featured.GetFeaturedWidgetsUseCase as GetWidgetsUseCase

/**
 * Shared single-argument function; [id] selects which mapping or Koin module body runs.
 */
@Suppress("UNCHECKED_CAST")
class PointerInputBlock(private val id: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (id) {
            // Returns whether the event's account is logged in, as a Boolean.
            0 -> return (value as AccountEvent).account.isLoggedIn()
            1 -> {
                // This cast throws on a wrong-typed or null value even though the value is then
                // discarded; the same holds for ids 2 and 3.
                value as Int
                return Unit
            }
            2 -> {
                value as Bundle
                return Section.OFFERS
            }
            3 -> {
                value as NavigationEvent
                return NoEffect
            }
            4 -> return EvtaVioRepositoryImpl.mapPlacedBets(value as EvtaVioResponseModel)
            5 -> return PushGatewayTimeoutService.parseTimeout(value as JSONObject)
            6 -> return (value as AddressFieldsResponse).toAccountAddress()
            7 -> {
                // Factory definitions build a new instance on every lookup. The bind call also
                // makes the tracker implementation resolvable by the Tracker interface type.
                val module = value as Module
                module.factory<ResourceProvider>(
                    definition = ModuleDefinitions(0) as Definition<ResourceProvider>
                )
                module.factoryOf(::TrackerImpl) bind Tracker::class
                return Unit
            }
            else -> {
                // Every id other than 0 to 7 lands here. Singles keep one shared instance per
                // container, while the three use cases are factories. Constructor references let
                // Koin resolve their parameters from the other definitions in the container.
                val module = value as Module
                module.single<CompetitionApi>(
                    definition = ModuleDefinitions(1) as Definition<CompetitionApi>
                )
                module.single<WidgetApiService>(
                    definition = ServiceDefinitions(1) as Definition<WidgetApiService>
                )
                module.singleOf(::CompetitionRepository)
                module.factoryOf(::GetCompetitionUseCase)
                module.factoryOf(::GetCompetitionEventsUseCase)
                module.factoryOf(::GetWidgetsUseCase)
                module.singleOf(::WidgetRepository)
                return Unit
            }
        }
    }
}
