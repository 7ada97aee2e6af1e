package liverepository

import com.evdavio.core.api.Config
import inject.Supplier

/** The live screen's repository: the live service. */
class LiveRepositoryFactory(val environment: Config, val service: Supplier<Any>) : Supplier<Any> {
    override fun get(): Any = service.get()
}
