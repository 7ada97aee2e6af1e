package app.games

import app.flows.Flow2

/** Launches games of a games list: a game's click sends its launch action on [events]. */
class GameLauncher(@JvmField val events: Flow2)
