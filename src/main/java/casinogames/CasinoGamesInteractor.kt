package casinogames

import app.di.services.CasinoRepositories
import app.di.services.LocalCasinoRepository

/** The casino's games from the [remote] repository and the [local] one, as providers/SwitchingProvider id 2 builds it. No built code reads it yet. */
class CasinoGamesInteractor(val remote: CasinoRepositories, val local: LocalCasinoRepository)
