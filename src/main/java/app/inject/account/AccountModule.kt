/*
 * Groups the Koin definition functions of the account feature. Each one builds a single account
 * object from dependencies it resolves out of the given scope. None of them reads the parameters
 * holder.
 */
package app.inject.account

import app.account.data.AccountRepository
import app.account.domain.AccountManagerSource
import app.account.domain.AccountSession
import app.account.domain.AccountState
import app.compose.lambdas.DispatchFunction
import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.feature.account.core.domain.api.AccountApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object AccountModule {

    val accountModule =
        module(moduleDeclaration = DispatchFunction(5))

    class AccountApiDefinition : Function2<Scope, ParametersHolder, Any?> {
        // Resolves the account API and push gateway by explicit type and hands both to the
        // repository constructor.
        override fun invoke(scope: Scope, params: ParametersHolder) =
            AccountRepository(
                scope.get<AccountApi>(),
                scope.get<PushGatewayService>(),
            )
    }

    class AccountSessionDefinition : Function2<Scope, ParametersHolder, Any?> {
        /**
         * Both untyped get calls take their type from the AccountSession constructor parameters.
         * Each type must be registered in the scope, or Koin fails when the session is created.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) =
            AccountSession(
                scope.get(),
                scope.get(),
            )
    }

    class AccountManagerDefinition : Function2<Scope, ParametersHolder, Any?> {
        /**
         * The single untyped get takes its type from the AccountManagerSource constructor.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) =
            AccountManagerSource(
                scope.get(),
            )
    }

    class AccountStateFactory : Function2<Scope, ParametersHolder, Any?> {
        /**
         * The dependency type comes from the AccountState constructor parameter.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) =
            AccountState(
                scope.get(),
            )
    }
}
