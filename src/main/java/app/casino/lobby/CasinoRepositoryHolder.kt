/*
 * Injectable wrapper that exposes one CasinoRepository as `repository`.
 */
package app.casino.lobby

import app.di.services.CasinoRepository
import javax.inject.Inject

class CasinoRepositoryHolder @Inject constructor(val repository: CasinoRepository)
