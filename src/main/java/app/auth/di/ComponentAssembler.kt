/*
 * Declares the five services that an authentication or account factory reads from the app
 * component, and wraps each accessor in a Provider2 typed as Any. A factory therefore gets each
 * service untyped and must cast it back to the accessor's return type before use.
 */
package app.auth.di

import app.di4.Provider2
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import retrofit2.Retrofit
import session.SessionSource
import storage.BalanceSource

/**
 * The app's services that the authentication and account factories take, and a provider for each
 * (get() asks the component on every call).
 */
interface ComponentAssembler {
    fun featureFlag(): FeatureFlag
    fun retrofit(): Retrofit
    fun accountManagerProxy(): AccountManagerProxy
    fun localStorage(): BalanceSource
    fun sessionSource(): SessionSource

    class FeatureFlagProvider(private val component: ComponentAssembler) : Provider2<Any> {
        override fun get(): Any = component.featureFlag()
    }

    class RetrofitProvider(private val component: ComponentAssembler) : Provider2<Any> {
        override fun get(): Any = component.retrofit()
    }

    class AccountManagerProxyProvider(private val component: ComponentAssembler) : Provider2<Any> {
        override fun get(): Any = component.accountManagerProxy()
    }

    /**
     * Hands out the BalanceSource from localStorage(), typed as Any like the other providers'
     * services.
     */
    class LocalStorageModule(private val component: ComponentAssembler) : Provider2<Any> {
        override fun get(): Any = component.localStorage()
    }

    class SessionSourceProvider(private val component: ComponentAssembler) : Provider2<Any> {
        override fun get(): Any = component.sessionSource()
    }
}
