package feature.thunderbite.domain

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.accountmanager.AccountState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

/**
 * Each change of the signed-in account, for screens that reload on it.
 */
class AccountManagerUseCase @Inject constructor(
    val accountManagerProxy: AccountManagerProxy,
) {
    operator fun invoke(): Flow<AccountState> = accountManagerProxy.observeAccountState().asFlow()
}
