/*
 * Builds repositories, services and a view model by id. Ids 2 and 4 take two dependencies and read
 * the first from module, which must then be a javax.inject.Provider. Every other id uses only
 * provider, and any id above 5 yields PushGatewayMarketSummary.
 */
package providers

import com.evdavio.feature.auth.domain.data.repository.AuthRepository
import auth.AuthSessionRepository
import cashier.CashierRepository
import com.evdavio.feature.cashier.domain.interactors.GetConfigurationWebView
import app.casino.repository.CasinoLocalRepository
import app.casino.repository.CasinoRepository as CasinoRemoteRepository
import casinogames.CasinoGamesInteractor
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel
import com.evdavio.feature.referafriend.domain.data.repository.QrCodeRepositoryImpl
import com.evdavio.pgate.data.services.inplay.PushGatewayMarketSummary
import app.di4.Factory
import dagger.internal.Provider
import download.DownloadFileManager
import retrofit2.Retrofit

// `id` selects the binding; `module` is either the providing module or a Provider dependency
class SwitchingProvider(
    private val module: Any,
    private val provider: Provider<*>,
    private val id: Int,
) : Factory<Any> {
    /** A binding over one dependency: [provider] serves as the module too. */
    constructor(provider: Provider<*>, id: Int) : this(provider, provider, id)

    override fun get(): Any = when (id) {
        // Ids 0 and 5 both wrap an AuthApiService, one in AuthRepository and one in
        // AuthSessionRepository.
        0 -> AuthRepository(provider.get() as AuthApiService)
        // Retrofit.create makes a fresh service implementation on each get().
        1 -> (provider.get() as Retrofit).create(JalvedorApiServices::class.java)
        // Each get() builds a new interactor, with the remote repository taken from module and the
        // local one from provider.
        2 -> CasinoGamesInteractor(
            (module as javax.inject.Provider<*>).get() as CasinoRemoteRepository,
            provider.get() as CasinoLocalRepository,
        )
        3 -> QrCodeRepositoryImpl(provider.get() as DownloadFileManager)
        // Each get() builds a new view model, with CashierRepository from module and
        // GetConfigurationWebView from provider.
        4 -> CashierViewModel(
            (module as javax.inject.Provider<*>).get() as CashierRepository,
            provider.get() as GetConfigurationWebView,
        )
        5 -> AuthSessionRepository(provider.get() as AuthApiService)
        else -> PushGatewayMarketSummary(provider.get() as WebSocketService)
    }
}
