package gatewayrepository

import inject.Supplier

/** The push gateway's repository: the gateway's service. [kind] is the id the component gives it. */
class GatewayRepositoryFactory(val service: Supplier<Any>, val kind: Int) : Supplier<Any> {
    override fun get(): Any = service.get()
}
