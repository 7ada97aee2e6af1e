/*
 * Koin factory that creates an account updates observer. While doing so, it shares the use case's
 * account updates in the app-wide coroutine scope.
 */
package app.inject.account

import app.account.domain.AccountUpdatesObserver
import app.account.domain.FlowAccountUpdatesUseCase
import app.inject.qualifier.appScope
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tw.S_2
import tw.h_2

internal class AccountUpdatesFlowFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Both dependencies are resolved before the observer exists because the flow built in the also
     * block needs them.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val flowAccountUpdatesUseCase = scope.get<FlowAccountUpdatesUseCase>()
        // The appScope qualifier selects which registered CoroutineScope runs the shared flow.
        val coroutineScope = scope.get<CoroutineScope>(appScope)
        return AccountUpdatesObserver().also {
            // Shares the account updates in the scope while subscribed, replaying the latest one.
            S_2(
                h_2.i(AccountUpdatesObserver.MappedUpdates(flowAccountUpdatesUseCase.accountUpdates)),
                AccountUpdatesObserver.UpdateAction(2, null),
            ).shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
        }
    }
}
