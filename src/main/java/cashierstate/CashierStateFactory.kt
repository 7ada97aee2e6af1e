package cashierstate

import com.evdavio.commons.domain.state.AppState
import com.evdavio.commons.domain.state.CashierState
import com.evdavio.commons.presentation.di.modules.ApplicationModule
import dagger.internal.Factory
import inject.Supplier

/** The cashier's state binding. [kind] is the id the component gives it. */
class CashierStateFactory(val module: ApplicationModule, val appState: Factory<AppState>, val kind: Int) : Supplier<CashierState> {
    override fun get(): CashierState = CashierState()
}
