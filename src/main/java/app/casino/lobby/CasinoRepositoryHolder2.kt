/*
 * Only holds the CasinoRepository passed at construction.
 */
package app.casino.lobby

import app.di.services.CasinoRepository

class CasinoRepositoryHolder2(
    val casinoRepository: CasinoRepository
)
