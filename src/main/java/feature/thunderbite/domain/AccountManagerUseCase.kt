package feature.thunderbite.domain

import com.evdavio.core.accountmanager.AccountManagerProxy
import javax.inject.Inject

/**
 * Holds the injected account manager proxy and defines no operations itself.
 */
class AccountManagerUseCase @Inject constructor(
    val accountManagerProxy: AccountManagerProxy,
) {

}
