package gateway

import inject.Supplier

/** Makes the push gateway screen's view model over its repository. */
class GatewayViewModelCreator(val repository: Supplier<Any>)
