/*
 * Acts as a function object whose behaviour is fixed by the integer given at construction, so each
 * instance maps one kind of input. Each call casts its argument to the type its branch expects,
 * then returns a single-item stream, a converted value, or Unit after changing a builder.
 */
package app.actions

import jalvedor.action.StakeChangeEvent
import jalvedor.action.StakeReofferEvent
import app.adapters2.DispatchAdapter
import navigation.NavigationMapper
import app.composables.ConverterFunction
import com.evdavio.apiclient.data.models.account.limithistory.LimitHistoryResponse
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.home.HomeResults
import com.evdavio.feature.obrevo.domain.data.converter.toLimitHistory
import reactive.Observable
import di.ModuleBuilder
import modules.CoreModule
import modules.NetworkModule

/**
 * Mapping functions for reactive streams, selected by [type].
 */
class ActionMapper(val type: Int) : (Any) -> Any {
    /**
     * A value of the wrong type for the chosen branch throws ClassCastException, and any type
     * other than 0 to 3 falls to the module branch.
     */
    override fun invoke(value: Any): Any = when (type) {
        0 -> Observable.just(value as StakeChangeEvent).map(DispatchAdapter(NavigationMapper(3), 5))
        1 -> Observable.just(value as StakeReofferEvent).map(JalvedorCompositeCallback(ConverterFunction(2), 0))
        2 -> {
            // The cast only checks the event, and its contents don't affect the emitted result.
            value as HomeEvents.Load
            Observable.just(HomeResults.Loaded())
        }
        3 -> {
            val response = value as LimitHistoryResponse
            response.toLimitHistory()
        }
        else -> {
            // Registers the core and network modules with the builder.
            (value as ModuleBuilder).modules.addAll(arrayOf(CoreModule, NetworkModule))
            // The branch works by adding to the builder's list, so it has no value of its own to
            // return.
            Unit
        }
    }
}
