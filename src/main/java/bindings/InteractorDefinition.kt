package bindings

import ctc.CtcInteractor
import ctcsource.CtcSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The crack-the-code zone's interactor over the zone's data source; the parameters are ignored. */
class InteractorDefinition : Function2<Scope, ParametersHolder, CtcInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): CtcInteractor = CtcInteractor(scope.get<CtcSource>())
}
