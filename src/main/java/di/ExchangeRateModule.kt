package di

import exchangerate.ExchangeRateConverterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The exchange-rate Koin definitions. */
object ExchangeRateModule {

    /** A new converter; the parameters and scope are not needed. */
    class ConverterDefinition : Function2<Scope, ParametersHolder, ExchangeRateConverterImpl> {
        override fun invoke(scope: Scope, params: ParametersHolder): ExchangeRateConverterImpl = ExchangeRateConverterImpl()
    }
}
