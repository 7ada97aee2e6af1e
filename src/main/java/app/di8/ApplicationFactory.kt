package app.di8

import com.evdavio.bettingapp.BvApplicationBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the application instance it was created with.
 */
class ApplicationFactory(
    private val application: BvApplicationBase,
) : Function2<Scope, ParametersHolder, BvApplicationBase> {
    /**
     * Ignores scope and parameters; every resolution returns the instance given at construction.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): BvApplicationBase = application
}
