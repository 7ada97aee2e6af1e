package account

import com.evdavio.core.accountmanager.AccountManagerProxy
import session.BalanceSource
import session.SessionSource
import app.navigation.AnalyticsTracker
import com.evdavio.core.bus.Bus

/**
 * The session the logout use case ([app.logout.UserData]) ends: the signed-in account, the secure
 * session storage and the plain local storage.
 */
class AccountSessionManager(
    val accountManager: AccountManagerProxy,
    val sessionSource: SessionSource,
    val localStorage: BalanceSource,
    val analyticsTracker: AnalyticsTracker
) {
    /** What the session keeps in memory, dropped when it ends. */
    val applicationCache = mutableMapOf<String, Any>()

    /** The app's event bus, whose kept events end with the session. */
    val rxEventBus = Bus.getInstance()

    /** The signed-in account's session now. */
    fun getSession() = accountManager.currentSession()
}
