/*
 * Builds either a Jalvedor data source factory or a cashier source on each get call, and each call
 * returns a new object. The primary constructor that takes switchId is private. The two public
 * constructors fix it at 0 or 1 and take arguments whose types match the casts that branch applies
 * to the stored fields. Each branch asks the stored providers for its inputs and casts the
 * results, so a provider yielding the wrong type fails at call time.
 */
package app.di.factory

import app.jalvedor.JalvedorDataSourceFactory
import betslipdi.JalvedorModule
import cashierdata.JalvedorCashierSource
import com.evdavio.commons.domain.state.CashierState
import com.evdavio.core.bus.Bus
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import cta.CtaNavigator
import app.di4.Provider2
import app.di4.Factory
import app.di.providers.ServiceFactory
import app.datasource.JalvedorDataTransformer
import javax.inject.Provider

/**
 * Creates one of several dependencies, chosen by [switchId]; the public
 * constructors pick the case.
 */
class JalvedorSwitchingProvider private constructor(
        val switchId: Int,
        val provider: Provider2<*>,
        val module: Any,
        val dependency: Provider<*>)
    : Factory<Any> {

    constructor(provider: Provider2<*>, module: Provider2<*>, dependency: Provider<*>)
            : this(
            switchId = 1,
            provider = provider,
            module = module,
            dependency = dependency
    )

    constructor(module: JalvedorModule, provider: Provider2<*>, dependency: ServiceFactory)
            : this(
            switchId = 0,
            provider = provider,
            module = module,
            dependency = dependency
    )

    /**
     * Any switchId other than 0 goes to the cashier branch, and the public constructors only ever
     * set 0 or 1.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> {
                val jalvedorDataProvider = provider.get() as JalvedorDataProvider
                val dataTransformer = (dependency as ServiceFactory).get() as JalvedorDataTransformer
                JalvedorDataSourceFactory(jalvedorDataProvider, dataTransformer)
            }
            else -> {
                val bus = provider.get() as Bus
                // In this case module holds the second Provider2 passed to the id-1 constructor,
                // and it must yield a CtaNavigator.
                val ctaNavigator = (module as Provider2<*>).get() as CtaNavigator
                val cashierState = dependency.get() as CashierState
                JalvedorCashierSource(bus, ctaNavigator, cashierState)
            }
        }
    }
}
