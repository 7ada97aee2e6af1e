package lg

import android.content.Context
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import retrofit2.Retrofit

/** What a feature component takes from the app to reach the server: the context, the app's Retrofit, the account and the flags. */
interface NetworkProvider {
    fun getContext(): Context
    fun retrofit(): Retrofit
    fun accountManager(): AccountManagerProxy
    fun featureFlag(): FeatureFlag
}
