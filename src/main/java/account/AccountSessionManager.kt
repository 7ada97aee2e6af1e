package account

import com.evdavio.core.accountmanager.AccountManagerProxy
import session.BalanceSource
import session.SessionSource
import app.navigation.AnalyticsTracker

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
    /** The signed-in account's session now. */
    fun getSession() = accountManager.currentSession()
}
