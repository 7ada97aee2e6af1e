package providersets

/** The binding [id] of [module] linked to another: get() yields what [provider] yields. */
typealias LinkedProvider = composite.CompositeProvider
