/*
 * Dispatches on functionId. Id 0 builds the flow account updates use case from a Koin scope, and
 * every other id reports whether the two arguments are equal.
 */
package app.inject.account

import app.account.domain.FlowAccountUpdatesUseCase
import app.inject.qualifier.appScope
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope

internal class ModuleDefinitionFunction(val functionId: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?) =
        when (functionId) {
            0 -> {
                // If the first argument is not a Scope, this cast throws ClassCastException.
                val scope = first as Scope
                FlowAccountUpdatesUseCase(
                    scope.get(),
                    scope.get(),
                    scope.get<CoroutineScope>(appScope),
                )
            }

            else -> first == second
        }
}
