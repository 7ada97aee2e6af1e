/*
 * Holds the account manager and repository that the open bets count coroutine reads.
 */
package bottombar.domain

import com.evdavio.bottombar.data.BottomBarRepository
import com.evdavio.core.accountmanager.AccountManagerProxy
import javax.inject.Inject

class OpenBetsCountUseCase @Inject constructor(
    val accountManager: AccountManagerProxy,
    val repository: BottomBarRepository
)
