package games

/** A casino game as the lobby lists it: the same model as the casino domain's [Game], under the name these callers use. */
typealias CasinoGame = com.evdavio.feature.casino.domain.models.Game
