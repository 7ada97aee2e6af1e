/*
 * Builds one of four objects selected by switchId from module and two providers: an inbox
 * repository, a casino game list filter, a location repository, or a bet updates listener. Each
 * branch casts its inputs to the holder types it needs, so which concrete providers are passed
 * must match the id. The secondary constructor fixes the id at 2 and takes parameter types that
 * match the casts in that branch. The inbox repository is passed to
 * FirelogEventFactory.checkClassReference along with a mock class name before it is returned.
 */
package app.di

import app.casino.di.CasinoComponentImpl
import app.casino.lobby.GameListFilter
import app.casino.lobby.GetFavouriteGamesUseCase
import app.coroutines.AppDispatchers
import app.data2.FirelogEventFactory
import app.di.services.CasinoRepository
import app.di.services.CasinoRepositoryProvider
import app.di4.Factory
import app.di4.Provider2
import app.livestream.BetUpdatesListener
import location.repository.LocationRepositoryImpl
import app.location.di.LocationComponentImpl
import app.location.settings.LocationSettings
import app.modules.LocationSettingsProvider
import app.velderio.di3.StreamingComponentImpl
import com.evdavio.commons.presentation.di.modules.DispatcherModule
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.inbox.domain.data.api.CustomerInboxFlowGateway
import com.evdavio.feature.inbox.domain.data.repository.DefaultCustomerInboxRepository
import com.evdavio.feature.location.ui.tracking.LocationTracker

// switchId selects which binding get() provides.
class FeatureRepositoryFactory(
    val module: Any,
    val firstProvider: Provider2<*>,
    val secondProvider: Provider2<*>,
    val switchId: Int
) : Factory<Any> {

    constructor(firstProvider: Provider2<*>, module: LocationSettingsProvider, secondProvider: LocationComponentImpl.TrackingProvider) : this(module, firstProvider, secondProvider, 2)

    override fun get(): Any {
        // Id 0 is handled by the outer when, and every other id falls through to the inner when.
        return when (switchId) {
            // Id 0 is the only branch that casts neither input's holder type. It relies solely on
            // the values that firstProvider and secondProvider return.
            0 -> DefaultCustomerInboxRepository(
                    firstProvider.get() as CustomerInboxFlowGateway,
                    secondProvider.get() as AccountManagerProxy
                ).also { FirelogEventFactory.checkClassReference(it, "com.evdavio.feature.inbox.domain.data.repository.CustomerInboxRepositoryMock") }
            else -> when (switchId) {
                // Id 1 needs module to be a CasinoRepositoryProvider and secondProvider to be a
                // CasinoComponentImpl.FeatureFlagHolder.
                1 -> GameListFilter(
                    (module as CasinoRepositoryProvider).get() as CasinoRepository,
                    firstProvider.get() as GetFavouriteGamesUseCase,
                    (secondProvider as CasinoComponentImpl.FeatureFlagHolder).get() as FeatureFlag
                )
                // Dispatchers come from the shared DispatcherModule.InstanceHolder.INSTANCE rather
                // than from the factory's inputs. The device location source is read through the
                // tracking provider's component property instead of its get().
                2 -> LocationRepositoryImpl(
                    DispatcherModule.InstanceHolder.INSTANCE.get() as AppDispatchers,
                    firstProvider.get() as LocationTracker,
                    (module as LocationSettingsProvider).get() as LocationSettings,
                    (secondProvider as LocationComponentImpl.TrackingProvider).component.deviceLocationSource()
                )
                else -> BetUpdatesListener(
                    (firstProvider as StreamingComponentImpl.StreamingProvider).get() as Bus,
                    (secondProvider as StreamingComponentImpl.WebSocketServiceProvider).get() as WebSocketService
                )
            }
        }
    }
}
