/*
 * Builds one of six objects chosen by switchIndex: two mappers and DefaultSettings, all made with
 * no dependencies; an AnalyticsTracker looked up in Koin; and the Rdl and banners repositories
 * built around what module yields as a ServiceProvider. There is no provider field, so module is
 * both the dependency source and, for index 2, the ApplicationModule handed to
 * resolveAnalyticsTracker. Indexes above 4 or below 0 produce a SportsbookMapper.
 */
package app.di.factories2

import app.analytics.AnalyticsTracker
import com.evdavio.commons.presentation.di.modules.ApplicationModule
import banners.BannersRepository
import com.evdavio.apiclient.data.services.offers.BannersApiService
import config.DefaultSettings
import cta.CtaNavigator
import ctamodule.CtaNavigatorModule
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import app.di4.Factory
import mappers.EventLevelMapper
import mappers.SportsbookMapper
import dagger.internal.Preconditions
import rdlcore.RdlDataSource
import rdlcore.RdlRepository
import org.koin.core.scope.Scope
import services.ServiceProvider

class MixedDependencyFactory(
    val module: Any,
    val switchIndex: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (switchIndex) {
            0 -> EventLevelMapper()
            1 -> DefaultSettings()
            2 -> resolveAnalyticsTracker(module as ApplicationModule)
            3 -> {
                val rdlDataSource = (module as ServiceProvider).get() as RdlDataSource
                RdlRepository(rdlDataSource)
            }
            4 -> {
                val bannersApiService = (module as ServiceProvider).get() as BannersApiService
                BannersRepository(bannersApiService)
            }
            else -> SportsbookMapper()
        }
    }

    companion object {
        // Uses the module's own scope when it has one, otherwise the global root scope.
        @JvmStatic
        @OptIn(KoinInternalApi::class)
        fun resolveAnalyticsTracker(module: ApplicationModule): AnalyticsTracker {
            val scope: Scope
            if ((module as Any) is KoinScopeComponent) {
                scope = (module as KoinScopeComponent).scope
            } else {
                // GlobalContext.get() throws IllegalStateException when Koin has not been started,
                // so this path needs Koin running before the tracker is requested.
                scope = GlobalContext.get().scopeRegistry.rootScope
            }
            // Asks the chosen scope for an AnalyticsTracker with no qualifier and no parameters;
            // Koin throws if no definition resolves, and the null check then makes sure no null is
            // returned.
            val tracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
            Preconditions.checkNotNullFromProvides(tracker)
            return tracker
        }

        /** The app's one CTA navigator, the Koin single that [module] reaches. */
        @JvmStatic
        fun provideCtaNavigator(module: CtaNavigatorModule): CtaNavigator = module.get()
    }
}
