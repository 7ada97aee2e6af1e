/*
 * Supplies the cashier's state as an untyped value: each get asks cashierState afresh and returns
 * its answer unchanged, typed as Any.
 */
package cashierbonus

import app.di4.Provider2
import com.evdavio.commons.domain.state.CashierState
import inject.Supplier
import shared.SharedModule
import storage.LocalStorage

/** The cashier's bonuses binding: the cashier's state. */
class BonusSourceFactory(val settings: Provider2<LocalStorage>, val shared: SharedModule, val cashierState: Supplier<CashierState>) : Supplier<Any> {
    override fun get(): Any = cashierState.get()
}
