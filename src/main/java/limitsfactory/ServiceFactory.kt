package limitsfactory

import app.di4.Factory
import app.di4.Provider2
import limitsdata.LossLimitsSource
import lossmodel.ObbeVikRepository

/** The loss-limits repository over the source that [source] hands out; [id] is its binding's number in the component. */
class ServiceFactory(private val source: Provider2<*>, @JvmField val id: Int) : Factory<ObbeVikRepository> {
    override fun get(): ObbeVikRepository = ObbeVikRepository(source.get() as LossLimitsSource)
}
