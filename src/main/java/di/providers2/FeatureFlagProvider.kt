/*
 * Builds a feature flag, a DataRepository or an AccountRemoteRepository depending on
 * providerIndex, casting dependency to the input each one needs. Its static provideFeatureFlag is
 * also called by AccountManagerProvider and DependencyProvider for their index 0.
 */
package di.providers2

import account.AccountRemoteRepository
import api.ApiModule
import jalvedor.action.ValueProvider
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.feature.flags.FeatureFlag
import datasource.DataSource
import app.di4.Factory
import modules.DataSourceFactory
import org.koin.core.component.KoinScopeComponent
import repository.DataRepository

// The index selects which dependency is built.
class FeatureFlagProvider(val dependency: Any?, val providerIndex: Int) : Factory<Any> {

    override fun get(): Any {
        return when (providerIndex) {
            0 -> provideFeatureFlag(dependency as KoinAccess)
            // Index 1 wraps whatever the DataSourceFactory yields; any index other than 0 or 1
            // builds the account repository.
            1 -> DataRepository((dependency as DataSourceFactory).get() as DataSource)
            else -> AccountRemoteRepository((dependency as ApiModule.AccountServiceFactory).get() as AccountApiService)
        }
    }

    companion object {

        @JvmStatic
        fun provideFeatureFlag(koinAccess: KoinAccess): FeatureFlag {
            val resolved = run {
                // Resolve from the component's own scope when it has one,
                // otherwise from the root scope of the global Koin instance.
                val scopeComponent = koinAccess as? KoinScopeComponent
                if (scopeComponent != null) scopeComponent.scope.get<FeatureFlag>()
                else koinAccess.getKoin().get<FeatureFlag>()
            }
            // The resolved flag passes through ValueProvider.checkProvidesReturn before it is
            // handed back.
            ValueProvider.checkProvidesReturn(resolved)
            return resolved
        }
    }
}
