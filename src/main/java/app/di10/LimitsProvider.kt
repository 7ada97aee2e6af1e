package app.di10

import app.di4.Factory
import app.di4.Provider2
import limitsdata.LossLimitsSource
import lossmodel.ObbeVikInteractor

/** The loss-limits interactor over the source that [source] hands out; [id] is its binding's number in the component. */
class LimitsProvider(private val source: Provider2<*>, @JvmField val id: Int) : Factory<ObbeVikInteractor> {
    override fun get(): ObbeVikInteractor = ObbeVikInteractor(source.get() as LossLimitsSource)
}
