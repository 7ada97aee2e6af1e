/*
 * Builds a new SportsLimitsPresenter on each get call, taking the account manager and bus from
 * their providers and casting them to the concrete AccountManagerProxy and Bus types the presenter
 * needs.
 */
package app.di10

import app.di4.Factory
import app.modules.CasinoModule
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import appcomponent.AppComponent
import sportslimits.SportsLimitsPresenter

class AccountBusFactory(
    val owner: CasinoModule,
    val accountManagerProvider: AppComponent.AccountManagerProvider,
    val busProvider: AppComponent.BusProvider
) : Factory<SportsLimitsPresenter> {

    override fun get(): SportsLimitsPresenter {
        val accountManager = accountManagerProvider.get() as AccountManagerProxy
        val bus = busProvider.get() as Bus
        return SportsLimitsPresenter(accountManager, bus)
    }
}
