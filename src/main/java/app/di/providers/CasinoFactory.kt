/*
 * Creates one of several casino, cashier and support objects on each get call, choosing the branch
 * by the integer fixed at construction. The single dependency field is cast to the factory type
 * that the chosen branch reads, and that factory's get result is cast again before use. A
 * dependency of the wrong type for the id therefore makes get throw ClassCastException.
 */
package app.di.providers

import app.casino.di.CasinoCategoryActionProcessorHolderFactory
import app.casino.di.CasinoSearchViewModelFactory
import app.di.factories2.ContactAndAccountFactory
import app.di.factories2.ServiceFactory
import app.di.providers2.SessionServiceFactory
import app.di4.Factory
import cashier.CashierRepository
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryViewModel
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel
import ctc.CtcRepositoryImpl
import ctcdi.CtcModule
import dispatchers.CoroutineDispatcherProvider
import logging.LogSink
import portal.PortalRepository
import tracking.AnalyticsDispatcher

class CasinoFactory(
    val dependency: Any,
    val providerId: Int,
) : Factory<Any> {
    /**
     * Ignores module and always selects branch 6, so the contact factory's result is returned.
     */
    constructor(
        module: CtcModule,
        b: ContactAndAccountFactory
    ) : this(
        dependency = b,
        6
    )
    
    // Builds the dependency selected by providerId.
    override fun `get`(): Any = when (providerId) {
        0 -> RepositoryHolder((dependency as SessionServiceFactory).`get`() as PortalRepository)
        // Branches 1, 5 and the else branch never read dependency, so any value works for them,
        // and every id outside 0 to 6 builds a LogSink.
        1 -> AnalyticsDispatcher()
        2 -> CasinoCategoryViewModel((dependency as CasinoCategoryActionProcessorHolderFactory).`get`() as CasinoCategoryActionProcessorHolder)
        3 -> CashierRepository((dependency as ServiceFactory).`get`() as CashierApiService)
        4 -> CasinoSearchViewModel((dependency as CasinoSearchViewModelFactory).`get`() as CasinoSearchActionProcessorHolder)
        5 -> CoroutineDispatcherProvider()
        6 -> (dependency as ContactAndAccountFactory).`get`() as CtcRepositoryImpl
        else -> LogSink()
    }
}
