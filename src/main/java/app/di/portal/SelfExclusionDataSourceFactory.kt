package app.di.portal

import app.di4.Factory

/** Provides the self-exclusion screen's data source (kind 0, the only one its injector asks for). */
class SelfExclusionDataSourceFactory(private val module: ObreVoModule, private val kind: Int) : Factory<Any> {
    override fun get(): Any = module.dataSource()
}
