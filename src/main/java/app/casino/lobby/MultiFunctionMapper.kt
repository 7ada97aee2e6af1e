/*
 * One function object whose `variant`, fixed at construction, picks an unrelated mapping. The
 * argument is cast to the type that variant expects, so a mismatched value throws
 * ClassCastException, and any unknown variant returns Unit.
 */
package app.casino.lobby

import app.actions.ValueAction
import app.casino.domain.CategoryUidDomainModel
import app.results.ActionResultMapper
import app.services.FactoryService
import network.ServiceDefinitions
import com.evdavio.apiclient.data.models.evtavio.calculate.CashoutCalculateResponse
import com.evdavio.core.accountmanager.AccountEvent
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeResult
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import io.reactivex.Observable
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Shared mapping function; `variant` selects which mapping `invoke` runs.
class MultiFunctionMapper(val variant: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (variant) {
        // Keeps order and size: two category models give a two-element list of their categoryUid
        // values.
        0 -> (o as List<CategoryUidDomainModel>).map { it.categoryUid }
        1 -> {
            println("=> CollapseSport")
            Unit
        }
        // Wraps the action's value in a single-item Observable and maps it through
        // ActionResultMapper variant 5.
        2 -> Observable.just((o as ValueAction).value).map(ActionResultMapper(5))
        3 -> Unit
        4 -> EvtaVioRepositoryImpl.mapCashoutResponse(o as CashoutCalculateResponse)
        5 -> PushGatewayTimeoutService.handleError(o as Throwable)
        6 -> CasinoHomeResult.Load.Failure(o as Throwable)
        7 -> {
            val module = o as Module
            // Registers a FactoryService factory in the Koin module, so each lookup runs the
            // ServiceDefinitions(0) definition again.
            module.factory<FactoryService>(definition = ServiceDefinitions(0) as Definition<FactoryService>)
            Unit
        }
        8 -> (o as AccountEvent).provider.get()
        else -> Unit
    }
}
