package shared

import app.di4.Provider2
import cashierdomain.CashierData
import inject.Supplier
import storage.LocalStorage

/** The cashier's data binding over the cashier's settings. [kind] is the id the component gives it. */
class CashierDataFactory(val settings: Provider2<LocalStorage>, val shared: SharedModule, val kind: Int) : Supplier<CashierData> {
    override fun get(): CashierData = CashierData(settings.get())
}
