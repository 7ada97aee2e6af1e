/*
 * Lists three things an implementing component must expose: a Retrofit instance, a
 * CustomNotification used as storage, and an AccountManagerProxy.
 */
package app.session

import com.evdavio.core.accountmanager.AccountManagerProxy
import app.ui.messages.CustomNotification
import retrofit2.Retrofit

internal interface SessionDependencies {

    val retrofit: Retrofit

    val storage: CustomNotification

    val accountManagerProxy: AccountManagerProxy
}
