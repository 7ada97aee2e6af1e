package app.di.portal

import app.di4.Factory

/** Provides the reality-check screen's data source (kind 0, the only one its injector asks for). */
class RealityCheckDataSourceFactory(private val module: RealityCheckModule, private val kind: Int) : Factory<Any> {
    override fun get(): Any = module.dataSource()
}
