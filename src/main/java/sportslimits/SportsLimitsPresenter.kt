package sportslimits

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus

/** The sports limits screen's presenter, over the signed-in account and the app's event bus. */
class SportsLimitsPresenter(val accountManager: AccountManagerProxy, val bus: Bus)
