/*
 * Builds one of four objects chosen by switchIndex: the scoreboard data source, the session store,
 * the search interactor and the Facebook login use case. Each call constructs a new instance
 * around what provider yields. Only index 1 also reads module, casting it to
 * PreferenceStoreProvider to get the PreferenceStore that SessionStore takes alongside the
 * LocalStorage from provider. Any index other than 0, 1 or 2 builds the Facebook login use case.
 */
package app.di.factories2

import account.stores.PreferenceStoreProvider
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import app.di4.Factory
import javax.inject.Provider
import login.LoginWithFacebookUseCase
import search.SearchFeatureRepository
import searchfeature.SearchFeatureInteractor
import session.SessionStore
import sources.EventScoreboardDataSource
import storage.LocalStorage
import storage.PreferenceStore

class MultiEventFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchIndex: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (switchIndex) {
            0 -> {
                val apiService = provider.get() as EventLevelApiService
                EventScoreboardDataSource(apiService)
            }
            1 -> {
                val preferenceStore = (module as PreferenceStoreProvider).get() as PreferenceStore
                val localStorage = provider.get() as LocalStorage
                
                SessionStore(
                    preferenceStore,
                    localStorage
                )
            }
            2 -> {
                val searchFeatureRepository = provider.get() as SearchFeatureRepository
                SearchFeatureInteractor(searchFeatureRepository)
            }
            else -> {
                val apiService = provider.get() as AuthApiService
                LoginWithFacebookUseCase(apiService)
            }
        }
    }
}
