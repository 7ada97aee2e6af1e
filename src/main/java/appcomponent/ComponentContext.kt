package appcomponent

import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import session.BalanceSource
import session.SessionSource

/**
 * The app's services as the auth screens' injectors read them (PinFragmentInjector's providers ask
 * it on every get()). The app's [AppComponent] is the one context.
 */
interface ComponentContext {
    fun getAuthApiService(): AuthApiService
    fun getSessionSource(): SessionSource
    fun getAccountManagerProxy(): AccountManagerProxy
    fun getAnalyticsTracker(): app.navigation.AnalyticsTracker
    fun getFeatureFlag(): FeatureFlag
    fun getAccountApiService(): AccountApiService
    fun getBalanceSource(): BalanceSource
}
