/*
 * Builds one of seven kinds of object from a single stored dependency, with an integer id choosing
 * the recipe. Ids 0 to 4 pull a value from a typed provider and wrap it in a new object on every
 * call. Id 5 creates a ContactUsService from a Retrofit built out of an AccountModule. Every other
 * id resolves a BalanceSource through Koin. Callers must pair each id with a dependency of the
 * matching type, because the branches cast without checking.
 */
package app.sharing

import app.adapters.AccountModule
import jalvedor.action.ValueProvider
import app.di.providers2.SportsServiceFactory
import app.casino.lobby.GetFavouriteGamesUseCase
import favouritegamesdata.FavouriteGamesRepository
import sharinglinks.ShareLinkManager
import supportportal.SupportPortalRepository
import supportportal.SupportPortalApi
import supportportalproviders.SupportPortalRepositoryFactory
import locationproviders.LocationUseCaseFactory
import app.di4.Factory
import app.di4.Provider2
import app.data.CasinoNavigation
import balance.BalanceSource
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import com.evdavio.feature.splash.domain.usecases.location.IsUserLocationAllowedUseCase
import com.evdavio.feature.splash.domain.usecases.location.IsUserLocationAllowedUseCaseImpl
import network.RetrofitProvider
import casino.CasinoNavigationHolder
import scopes.ScopeOwner
import org.koin.core.component.get
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * dependency is typed Any so one class can serve every binding; its runtime type must be the one
 * the branch for id casts to.
 */
class SharingFactoryProvider(
    val dependency: Any,
    val id: Int
) : Factory<Any> {

    // The first argument is not used.
    constructor(ignored: Any?, provider: Provider2<*>, id: Int) : this(provider, id)

    // The id selects which binding this factory produces from its dependency.
    override fun get(): Any {
        // Example: id 3 with a SupportPortalRepositoryFactory yields a SupportPortalApi around
        // that factory's repository, while id 7 or -1 falls to the else branch and needs a
        // ScopeOwner.
        when (id) {
            0 -> {
                // A dependency of the wrong type, or a provider returning another type, fails here
                // with ClassCastException, not when the factory is constructed.
                val shareLinkManager = (dependency as SportsServiceFactory).get() as ShareLinkManager
                return ShareLinkHolder(shareLinkManager)
            }
            1 -> {
                val casinoNavigation = (dependency as Provider2<*>).get() as CasinoNavigation
                return CasinoNavigationHolder(casinoNavigation)
            }
            2 -> {
                val repository = (dependency as Provider<*>).get() as FavouriteGamesRepository
                return GetFavouriteGamesUseCase(repository)
            }
            3 -> {
                val repository = (dependency as SupportPortalRepositoryFactory).get() as SupportPortalRepository
                return SupportPortalApi(repository)
            }
            4 -> {
                val useCase = (dependency as LocationUseCaseFactory).get() as IsUserLocationAllowedUseCase
                return IsUserLocationAllowedUseCaseImpl(useCase)
            }
            5 -> {
                // The module is read from the stored RetrofitProvider and must be an
                // AccountModule; Retrofit then generates the ContactUsService implementation from
                // that interface.
                val retrofit: Retrofit =
                    RetrofitProvider.provideRetrofit((dependency as RetrofitProvider).module as AccountModule)
                val service = retrofit.create(ContactUsService::class.java)
                ValueProvider.checkProvidesReturn(service)
                return service
            }
            else -> return provideBalanceSource(dependency as ScopeOwner)
        }
    }

    companion object {
        // Resolved through the owner's Koin scope, or the global one when it has none.
        @JvmStatic
        fun provideBalanceSource(owner: ScopeOwner): BalanceSource {
            val balanceSource = owner.get<BalanceSource>()
            ValueProvider.checkProvidesReturn(balanceSource)
            return balanceSource
        }
    }
}
