package stakelimits

import com.evdavio.core.accountmanager.AccountManagerProxy

/** The stake limits' business side: the limits are shown in the currency of [accountManager]'s current session. */
class StakeObbeVikInteractor(val accountManager: AccountManagerProxy)
