package lossinteractor

/** This package's name for the provider of the loss-limits interactor. */
typealias ObbeVikInteractorProvider = app.di10.LimitsProvider
