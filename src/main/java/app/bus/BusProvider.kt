/*
 * Koin definition that ignores its scope and parameters and returns Bus.getInstance().
 */
package app.bus

import com.evdavio.core.bus.Bus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BusProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = Bus.getInstance()
}
