/*
 * Holds the shared dependencies: a Retrofit client, an AccountManagerProxy and an Android Context.
 */
package app.di7

import android.content.Context
import com.evdavio.core.accountmanager.AccountManagerProxy
import retrofit2.Retrofit

interface AppDependencies {

    val retrofit: Retrofit

    val accountManagerProxy: AccountManagerProxy

    val context: Context
}
