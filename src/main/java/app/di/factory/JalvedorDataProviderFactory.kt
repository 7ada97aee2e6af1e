/*
 * Assembles a JalvedorDataProvider from sixteen dependencies, resolved one by one from their
 * providers in the same order they are passed to its constructor. Dependencies from providers
 * declared as javax Provider<T> are type-checked by the compiler. The core-component providers,
 * the use-case provider classes and the untyped providers return values that are cast, so a wrong
 * binding surfaces as a ClassCastException only when get() runs. Each call constructs a new
 * JalvedorDataProvider, and whether its dependencies are shared depends on the providers passed
 * in.
 */
package app.di.factory

import coredi.CoreComponent as AppModule
import betscount.UpdateJalvedorBetsCountProvider
import betslipdi.JalvedorModule
import betslipdomain.JalvedorAcceptLineChangesUseCase
import betslipdomain.JalvedorAcceptPriceChangesUseCase
import betslipdomain.JalvedorInfoUseCase
import betslipdomain.JalvedorRecoveryUseCase
import app.jalvedor.PlaceBetUseCase
import betslipdomain.PlaceBetUseCaseProvider
import app.jalvedor.PlaceSyreVikBetUseCase
import betslipdomain.PlaceSyreVikBetUseCaseProvider
import app.jalvedor.RefreshBetsUseCase
import app.jalvedor.RefreshSyreVikUseCase
import bottombar.domain.UpdateJalvedorBetsCount
import bottombar.UpdateBetslipTooltipMessage
import bottombar.UpdateBetslipTooltipMessageProvider
import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.bus.Bus
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.usecases.GetMultiplicationFactorUseCase
import com.evdavio.feature.jalvedor.domain.usecases.TrackBetInteractor
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import app.di4.Provider2
import app.di4.Factory
import app.di4.ProviderFactory
import javax.inject.Provider
import io.reactivex.Scheduler as RxScheduler

class JalvedorDataProviderFactory(private val module: JalvedorModule, private val appStateProvider:
    AppModule.AppStateProvider, private val ioSchedulerProvider: AppModule.IoSchedulerProvider, private
    val busProvider: AppModule.BusProvider, private val refreshBetsProvider: Provider<RefreshBetsUseCase>, private
    val refreshSyreVikProvider: ProviderFactory, private val placeBetProvider:
    PlaceBetUseCaseProvider, private val placeSyreVikBetProvider: PlaceSyreVikBetUseCaseProvider,
    private val multiplicationFactorProvider: Provider<GetMultiplicationFactorUseCase>, private
    val trackBetInteractorProvider: MultiServiceFactory, private val pushGatewayOutcomesProvider: AppModule.PushGatewayOutcomesProvider, private val updateJalvedorBetsCountProvider:
    UpdateJalvedorBetsCountProvider, private val updateJalvedorTooltipProvider: UpdateBetslipTooltipMessageProvider, private val recoveryUseCaseProvider: Provider<JalvedorRecoveryUseCase>, private val jalvedorInfoUseCaseProvider: Provider<JalvedorInfoUseCase>, private
    val acceptPriceChangesUseCaseProvider: Provider<JalvedorAcceptPriceChangesUseCase>, private
    val acceptLineChangesUseCaseProvider: Provider2<*>) : Factory<Any> {
  override fun get(): Any {
    val state = appStateProvider.get() as AppState
    val scheduler = ioSchedulerProvider.get() as RxScheduler
    val bus = busProvider.get() as Bus
    val refreshBets = refreshBetsProvider.get()
    // ProviderFactory is untyped, so it must resolve to a RefreshSyreVikUseCase for this binding.
    val refreshSyreVik = refreshSyreVikProvider.get() as RefreshSyreVikUseCase
    val placeBet = placeBetProvider.get() as PlaceBetUseCase
    val placeSyreVikBet = placeSyreVikBetProvider.get() as PlaceSyreVikBetUseCase
    val gmfuc = multiplicationFactorProvider.get()
    // trackBetInteractorProvider is a MultiServiceFactory, which returns a TrackBetInteractor only
    // when built with caseIndex 0. With any other index it returns a different type and this cast
    // throws.
    val interactor = trackBetInteractorProvider.get() as TrackBetInteractor
    val outcomes = pushGatewayOutcomesProvider.get() as PushGatewayOutcomes
    val updateCount = updateJalvedorBetsCountProvider.get() as UpdateJalvedorBetsCount
    val tooltip = updateJalvedorTooltipProvider.get() as UpdateBetslipTooltipMessage
    val recovery = recoveryUseCaseProvider.get()
    val info = jalvedorInfoUseCaseProvider.get()
    val acceptPriceChanges = acceptPriceChangesUseCaseProvider.get()
    // DelegateProvider is untyped, so it has to resolve to a JalvedorAcceptLineChangesUseCase here.
    val acceptLineChanges = acceptLineChangesUseCaseProvider.get() as
        JalvedorAcceptLineChangesUseCase
    // Arguments are positional and must follow JalvedorDataProvider's parameter order. Misplacing
    // two of different types fails to compile, but two parameters that share a type would be
    // swapped silently.
    return JalvedorDataProvider(state,scheduler,bus,refreshBets,refreshSyreVik,placeBet,placeSyreVikBet,gmfuc,interactor,outcomes,updateCount,tooltip,recovery,info,acceptPriceChanges,acceptLineChanges)
  }

}
