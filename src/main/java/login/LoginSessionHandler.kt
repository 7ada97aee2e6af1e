package login

import com.evdavio.core.accountmanager.AccountManagerProxy
import session.SessionSource
import storage.LocalStorage

/** Keeps the signed-in session: the account manager, the session's storage and the token store. */
class LoginSessionHandler(
    val proxy: AccountManagerProxy,
    val sessionStore: SessionSource,
    val sessionConfig: SessionSource,
    val tokenStore: LocalStorage,
)
