/*
 * Injectable holder that exposes a single CasinoRepository as `repository`.
 */
package app.casino.lobby

import app.di.services.CasinoRepository
import javax.inject.Inject

class LobbyRepositoryHolder @Inject constructor(val repository: CasinoRepository)
