package lossrepository

/** This package's name for the provider of the loss-limits repository. */
typealias ObbeVikRepositoryProvider = limitsfactory.ServiceFactory
