/*
 * Declares the shared objects a component hands out: an account manager, an event bus, Retrofit, a
 * web socket service, a BalanceSource and a CustomNotification.
 */
package app.injection2

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import app.ui.messages.CustomNotification
import app.sources.BalanceSource
import retrofit2.Retrofit

interface AppComponent {
    val accountManager: AccountManagerProxy
    val bus: Bus
    val retrofit: Retrofit
    val webSocketService: WebSocketService
    /**
     * Typed as BalanceSource and 17 as CustomNotification, whatever the property names suggest.
     */
    val sessionRepository: BalanceSource
    val navigationRepository: CustomNotification

}
