/*
 * Koin definition that builds the account updates use case.
 */
package app.inject.account

import app.account.domain.AccountUpdatesUseCase
import app.inject.qualifier.appScope
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AccountUpdatesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The first dependency's type is inferred from the constructor, and the second is the
     * appScope-qualified coroutine scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        AccountUpdatesUseCase(
            scope.get(),
            scope.get<CoroutineScope>(appScope),
        )
}
