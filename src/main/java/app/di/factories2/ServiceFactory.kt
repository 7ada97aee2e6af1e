/*
 * Builds one of nine services, repositories or use cases per get() call, chosen by the kind code
 * and fed from the module and provider fields cast per branch. The secondary constructor fixes
 * kind 8, so the presenter fallback gets its account-manager module without callers naming the
 * code. Kinds 3 and 5 build Retrofit API implementations, kind 7 a location client, and kind 6
 * combines a factory module with a feature flag.
 */
package app.di.factories2

import app.di4.Factory
import app.di4.Provider2
import app.registration3.PhoneVerificationAction
import app.registration3.RegistrationDataSource
import app.navigation3.GetNavigationItemsUseCase
import jalvedor.action.ValueProvider
import app.auth.di.ComponentAssembler
import di.providers2.AccountManagerProvider

import address.AddressLookupUseCase
import appcontext.ContextComponent
import inplay.EventLevelRepository
import location.FusedLocationClient
import navigationdata.NavigationItemsRepository
import navigationdata.NavigationItemsRepositoryFactory
import playservices.ServicesInfo
import presenters.BreachedLimitsErrorDialogPresenter

import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.commons.presentation.di.modules.AccountModule
import com.evdavio.feature.auth.domain.data.repository.AddressFinderRepository_Factory
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.offers.data.OffersRepository
import com.evdavio.feature.search.domain.api.SearchApiService

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi

import android.content.Context

import javax.inject.Provider

import retrofit2.Retrofit

class ServiceFactory(val module: Any, val provider: Provider<*>, val kind: Int) : Factory<Any> {
    /**
     * The AccountManagerProvider becomes module and the general provider stays provider, matching
     * how the fallback branch reads them.
     */
    constructor(provider: Provider<*>, c1: AccountManagerProvider) : this(c1, provider, 8)

    override fun get(): Any {
        val currentModule = module
        val currentProvider = provider
        // Kind 8 and any code outside 0 to 7 reach the BreachedLimitsErrorDialogPresenter branch,
        // which needs an OffersRepository provider and an AccountManagerProvider module holding an
        // AccountModule.
        return when (kind) {
            0 -> EventLevelRepository(currentProvider.get() as com.evdavio.apiclient.data.services.inplay.EventLevelApiService)
            1 -> RegistrationDataSource(currentProvider.get() as com.evdavio.apiclient.data.services.account.RegistrationApiService)
            2 -> GetNavigationItemsUseCase((currentProvider as NavigationItemsRepositoryFactory).get() as NavigationItemsRepository)
            3 -> {
                // Retrofit.create turns the provider's Retrofit into a CashierApiService; kind 5
                // does the same for SearchApiService.
                val service = ((currentProvider as Provider2<*>).get() as Retrofit).create(CashierApiService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            4 -> PhoneVerificationAction(currentProvider.get() as RegistrationApiService)
            5 -> {
                val service = ((currentProvider as Provider2<*>).get() as Retrofit).create(SearchApiService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            6 -> AddressLookupUseCase((currentModule as AddressFinderRepository_Factory).get(), (currentProvider as ComponentAssembler.FeatureFlagProvider).get() as FeatureFlag)
            7 -> {
                val context = (currentProvider as ContextComponent.ContextProvider).get() as Context
                val versionCode = ServicesInfo.versionCode
                val options = Api.ApiOptions.NO_OPTIONS
                val settings = GoogleApi.Settings.DEFAULT_SETTINGS
                val api = FusedLocationClient.API
                // The client is built with a null second argument, no API options and the default
                // GoogleApi settings.
                FusedLocationClient(context, null, api, options, settings)
            }
            else -> BreachedLimitsErrorDialogPresenter(
                currentProvider.get() as OffersRepository,
                AccountManagerProvider.provideAccountManagerProxy((currentModule as AccountManagerProvider).dependency as AccountModule))
        }
    }
}
