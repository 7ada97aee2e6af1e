/*
 * Registers the history feature's one transactions module. It is built from a new casino module, a
 * new API client and a network provider that forwards each of its calls to the app component.
 */
package history

import app.init.AppDependencies
import app.modules.CasinoModule
import app.transactions.TransactionsModule
import components.ComponentProvider
import lg.NetworkProvider
import remote.ApiClient

/** The history feature module: the components it registers at start, built from [dependencies]. */
class HistoryComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    /**
     * The list always holds exactly this one module. Each provider method reads the app component
     * only when it is called, not when the list is built.
     */
    override fun components(): List<Any> = listOf(
        TransactionsModule(CasinoModule(), ApiClient(), object : NetworkProvider {
            override fun getContext() = dependencies.appComponent.context()
            override fun retrofit() = dependencies.appComponent.retrofit()
            override fun accountManager() = dependencies.appComponent.accountManagerProxy()
            override fun featureFlag() = dependencies.appComponent.featureFlag()
        }),
    )
}
