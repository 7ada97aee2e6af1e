package zonerepository

import com.evdavio.commons.presentation.di.modules.ApplicationModule
import inject.Supplier

/** The zone's repository: its data source. */
class ZoneRepositoryFactory(val appModule: ApplicationModule, val source: Supplier<Any>) : Supplier<Any> {
    override fun get(): Any = source.get()
}
