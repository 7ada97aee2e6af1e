package app.di2

/** The service bindings that hold the [networkConfig] the network interceptor is made with. */
class ServiceBindings(val networkConfig: Any)
