package app.di.factories2

import analytics.AnalyticsTracker
import appmodule.ApplicationModule
import banners.BannersRepository
import classes.ClassLookup
import com.evdavio.apiclient.data.services.offers.BannersApiService
import config.DefaultSettings
import container.GlobalContainer
import container.ScopeComponent
import app.di4.Factory
import kotlin.jvm.internal.K_2
import kotlin.jvm.internal.L_2
import mappers.EventLevelMapper
import mappers.SportsbookMapper
import dagger.internal.Preconditions
import rdlcore.RdlDataSource
import rdlcore.RdlRepository
import scoping.DependencyScope
import services.ServiceProvider

/**
 * This factory has no provider. Each value is built directly or taken from the module. Indices 0
 * to 4 pick a branch, and anything else builds a SportsbookMapper.
 */
class MixedDependencyFactory(
    val module: Any,
    val switchIndex: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (switchIndex) {
            0 -> EventLevelMapper()
            1 -> DefaultSettings()
            // The module must be an ApplicationModule here.
            2 -> resolveAnalyticsTracker(module as ApplicationModule)
            3 -> {
                // Branches 3 and 4 both need a ServiceProvider module, each expecting a different
                // service type from its get.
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
        fun resolveAnalyticsTracker(module: ApplicationModule): AnalyticsTracker {
            val scope: DependencyScope
            val reflectionFactory: L_2
            if ((module as Any) is ScopeComponent) {
                scope = (module as ScopeComponent).scope()
                reflectionFactory = K_2.a
            } else {
                // The root scope is read from the global container on every call.
                scope = GlobalContainer.instance.get().registry.rootScope
                reflectionFactory = K_2.a
            }
            // Resolution is by class only, with both leading arguments null. The result is cast to
            // AnalyticsTracker, and the cast fails if the scope returns something else.
            val tracker = scope.resolve(
                null,
                null,
                ClassLookup.lookup(reflectionFactory, AnalyticsTracker::class.java, scope, "clazz")
            ) as AnalyticsTracker
            // The resolved tracker goes through requireProvided before it is returned.
            Preconditions.checkNotNullFromProvides(tracker)
            return tracker
        }
    }
}
