package items

import components.CasinoGame

/** One game of a component row. */
data class GameItem(val game: CasinoGame)
