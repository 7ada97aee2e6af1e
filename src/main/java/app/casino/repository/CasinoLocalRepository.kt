package app.casino.repository

/** The casino use cases' name for the casino's store on the device, [app.di.services.LocalCasinoRepository]. */
typealias CasinoLocalRepository = app.di.services.LocalCasinoRepository
