package providersets

/** The binding [id] of [module] chained on another: get() yields what [provider] yields. */
typealias ChainedProvider = composite.CompositeProvider
