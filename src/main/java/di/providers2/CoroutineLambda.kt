package di.providers2

import com.evdavio.feature.flags.FeatureFlag
import kotlinx.coroutines.ThreadContextElement as MutableContextElement
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The index selects which function body runs.
class CoroutineLambda(val lambdaIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * The signature is (accumulator, element), as used by a fold.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (lambdaIndex) {
            0 -> {
                // Koin factory definition for the feature flags
                first as Scope
                second as ParametersHolder
                // The scope and parameters are unused, and the shared FeatureFlag instance is
                // returned.
                FeatureFlag.getInstance()
            }
            1 -> {
                // Counts the context elements
                val count = first as Int
                second as CoroutineContext.Element
                // Each element adds one, so folding from 0 over three elements yields 3.
                count + 1
            }
            else -> {
                // Keeps the first MutableContextElement found in the context
                var found = first as MutableContextElement<*>?
                val element = second as CoroutineContext.Element
                // Once an element is found, later elements are ignored. The result is null when
                // none matches.
                if (found == null) {
                    found = if (element is MutableContextElement<*>) element else null
                }
                found
            }
        }
    }
}
