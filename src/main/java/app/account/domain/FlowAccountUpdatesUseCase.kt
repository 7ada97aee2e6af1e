package app.account.domain

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.PushGatewayService
import kotlinx.coroutines.CoroutineScope

/**
 * The account module's source of account updates as a flow: the push gateway's messages for the
 * app's [accountManager]'s account, shared in the app-wide [scope].
 */
class FlowAccountUpdatesUseCase(
    val pushGatewayService: PushGatewayService,
    val accountManager: AccountManagerProxy,
    val scope: CoroutineScope,
)
