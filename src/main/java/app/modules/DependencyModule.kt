package app.modules

/** The module that hands providers3/FactoryProvider's other ids the [dependency] of a DependentService. */
class DependencyModule(@JvmField val dependency: Any?)
