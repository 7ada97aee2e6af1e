/*
 * Returns a Koin parameters holder containing the captured Long each time it is invoked.
 */
package app.compose.lambdas

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ParametersFactory(val value: Long) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(value)
    }
}
