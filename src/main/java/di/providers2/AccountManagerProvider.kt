/*
 * Builds one of two dependencies on each get() call, chosen by the index that the constructor
 * sets. Index 0 wraps a feature flag in a FeatureToggleProvider, and any other index resolves an
 * AccountManagerProxy from Koin. The module constructor sets index 1, and the two-argument
 * constructor sets index 0.
 */
package di.providers2

import jalvedor.action.ValueProvider
import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import com.evdavio.core.accountmanager.AccountManagerProxy
import flagged.FeatureToggleProvider
import app.di4.Factory
import org.koin.core.component.KoinScopeComponent

// The index selects which dependency is built.
class AccountManagerProvider : Factory<Any> {

    val providerIndex: Int
    val dependency: Any?

    constructor(module: AccountManagerModule?) {
        providerIndex = 1
        dependency = module
    }

    /**
     * Only the FeatureFlagProvider is kept here; the KoinAccess used later comes from that
     * provider's own dependency field.
     */
    constructor(koinAccess: KoinAccess?, flagProvider: FeatureFlagProvider?) {
        providerIndex = 0
        dependency = flagProvider
    }

    override fun get(): Any {
        return when (providerIndex) {
            0 -> {
                val flag = FeatureFlagProvider.provideFeatureFlag((dependency as FeatureFlagProvider).dependency as KoinAccess)
                FeatureToggleProvider(flag)
            }
            else -> provideAccountManagerProxy(dependency as AccountManagerModule)
        }
    }

    companion object {

        @JvmStatic
        fun provideAccountManagerProxy(accountManagerProxyModuleModule: AccountManagerModule): AccountManagerProxy {
            val resolved = run {
                val scopeComponent = accountManagerProxyModuleModule as? KoinScopeComponent
                // Resolves from the module's own Koin scope when it is a KoinScopeComponent,
                // otherwise from the root scope of its Koin instance.
                if (scopeComponent != null) scopeComponent.scope.get<AccountManagerProxy>()
                else accountManagerProxyModuleModule.getKoin().get<AccountManagerProxy>()
            }
            ValueProvider.checkProvidesReturn(resolved)
            return resolved
        }
    }

}
