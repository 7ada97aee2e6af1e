package tiles

/** A tile of a tile grid: its [title], shown on the tile. */
data class TileModel(val title: String)
