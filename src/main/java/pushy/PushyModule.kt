package pushy

/** The DI module of the push service's REST API. */
class PushyModule
