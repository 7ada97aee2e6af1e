/*
 * Builds a row data source, an account CTA processor or an initial AppState, depending on
 * switchId, from three stored holders. The primary constructor is private. Each public constructor
 * fixes the id at 0, 1 or 2 and places its arguments into module, factory and dependencyProvider,
 * in the slots that branch later reads and casts. Branch 1 builds two of its inputs through static
 * provide calls on the stored helpers instead of their get methods. Branch 2 assembles an AppState
 * whose only per-call values come from three providers.
 */
package app.di.factory

import accountnavigation.AccountNavigation
import com.evdavio.commons.domain.state.AppState
import com.evdavio.commons.domain.state.JalvedorState
import com.evdavio.commons.domain.state.CashierState
import com.evdavio.commons.domain.state.CasinoState
import com.evdavio.commons.domain.state.SplashState
import com.evdavio.commons.presentation.di.modules.ApplicationModule
import com.evdavio.feature.account.ui.navigation.AccountCtaProcessor
import ctamodule.CtaNavigatorModule
import app.di.factories2.MixedDependencyFactory
import app.di4.Provider2
import app.di4.Factory
import app.di4.ProviderFactory
import navigation.RowBuilder
import navigation.RowDataSource
import params.ExtraParams
import app.di.providers.ServiceFactory
import storage.LocalStorageProvider
import storagemodule.StorageDelegate
import transform.DataTransformer
import app.util.MiscUtils
import javax.inject.Provider

/**
 * Creates one of several dependencies, chosen by [switchId]; the public
 * constructors pick the case.
 */
class StateSwitchingProvider private constructor(
    val switchId: Int,
    val module: Any,
    val factory: Provider2<*>,
    val dependencyProvider: Provider<*>,
) : Factory<Any> {


    /**
     * Puts the row builder factory in factory and the transformer factory in dependencyProvider,
     * matching the casts in branch 0.
     */
    constructor(module: MiscUtils, rowBuilderFactory: Provider2<*>, dataTransformerFactory: ServiceFactory)
        : this(
        switchId = 0,
        module = module,
        factory = rowBuilderFactory,
        dependencyProvider = dataTransformerFactory
    )

    /**
     * Id 2 is served by the else branch. The application id provider goes into module, the version
     * code provider into factory and the version name provider into dependencyProvider, the slots
     * from which get reads them back.
     */
    constructor(module: ApplicationModule, applicationIdProvider: Provider<*>, versionNameProvider: Provider<*>, versionCodeFactory: Provider2<*>)
        : this(
        switchId = 2,
        module = applicationIdProvider,
        factory = versionCodeFactory,
        dependencyProvider = versionNameProvider
    )

    /**
     * Here module holds the account navigation factory, factory the local storage provider and
     * dependencyProvider the CTA navigator factory, and branch 1 casts each back to that exact
     * type.
     */
    constructor(module: CtaNavigatorModule, accountNavigationFactory: ProviderFactory, localStorageFactory: LocalStorageProvider, ctaNavigatorFactory: MixedDependencyFactory)
        : this(
        switchId = 1,
        module = accountNavigationFactory,
        factory = localStorageFactory,
        dependencyProvider = ctaNavigatorFactory
    )

    override fun get(): Any {
        return when (switchId) {
            0 -> {
                val rowBuilder = this.factory.get() as RowBuilder
                val dataTransformerProvider = this.dependencyProvider as ServiceFactory
                val dataTransformer = dataTransformerProvider.get() as DataTransformer
                RowDataSource(rowBuilder, dataTransformer)
            }
            1 -> {
                val accountNavigation =
                    (this.module as ProviderFactory).get() as AccountNavigation
                // Local storage is made by the static provideLocalStorage from this provider's
                // delegate, not by the provider's get, and the delegate must be a StorageDelegate.
                val localStorageFactory = this.factory as LocalStorageProvider
                val storageDelegate = localStorageFactory.delegate as StorageDelegate
                val localStorage = LocalStorageProvider.provideLocalStorage(storageDelegate)
                val ctaNavigatorFactory = this.dependencyProvider as MixedDependencyFactory
                val ctaNavigatorModule = ctaNavigatorFactory.module as CtaNavigatorModule
                // The CTA navigator is likewise built by a static call from the factory's stored
                // CtaNavigatorModule.
                val ctaNavigator = MixedDependencyFactory.provideCtaNavigator(ctaNavigatorModule)
                // The argument order differs from the read order: local storage first, then
                // account navigation, then the navigator.
                AccountCtaProcessor(localStorage, accountNavigation, ctaNavigator)
            }
            else -> {
                // Reached for id 2 and any other id, though the public constructors only set 0, 1
                // or 2.
                val applicationProvider = this.module as Provider<*>
                val versionProvider = this.dependencyProvider
                val versionCodeProvider = this.factory

                val applicationId = applicationProvider.get() as String
                val versionName = versionProvider.get() as String
                // The providers must yield a String, a String and an Int; for example, a Long
                // version code would fail this cast with ClassCastException.
                val versionCode = versionCodeProvider.get() as Int

                // Only the first three arguments vary per call. The rest are fixed literals and
                // newly constructed sub-states, so each call returns a separate AppState object.
                val initialAppState = AppState(
                    applicationId,
                    versionName,
                    versionCode,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    ExtraParams("", ""),
                    "",
                    SplashState(),
                    CashierState(),
                    JalvedorState(),
                    CasinoState(),
                    null,
                    null,
                    false,
                    false,
                    false
                )
                initialAppState
            }
        }
    }
}
