package app.casino.repository

/** The casino use cases' name for the casino's remote repository, [app.di.services.CasinoRepositories]. */
typealias CasinoRepository = app.di.services.CasinoRepositories
