package appstate

import app.di4.Factory
import com.evdavio.commons.domain.state.AppState
import com.evdavio.commons.domain.state.CashierState
import javax.inject.Provider

/**
 * The cashier state's binding: get() hands out the cashier's part of the state that
 * [appStateProvider] yields. [module] is the component's cashier module, which this binding does
 * not read; [bindingId] is the binding's index in the component, which uses 4.
 */
class AppStateFactory(
    @JvmField val module: Any,
    private val appStateProvider: Provider<*>,
    @JvmField val bindingId: Int,
) : Factory<CashierState> {
    override fun get(): CashierState = (appStateProvider.get() as AppState).cashierState
}
