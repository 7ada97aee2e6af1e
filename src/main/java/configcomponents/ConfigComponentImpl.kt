package configcomponents

/** The config feature's component, built over its holder's [dependencies]. */
class ConfigComponentImpl(val dependencies: Any)
