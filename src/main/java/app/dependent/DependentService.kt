package app.dependent

/** The service that providers3/FactoryProvider builds over a DependencyModule's [dependency]. No built code reads it yet. */
class DependentService(val dependency: Any?)
