package components

import com.evdavio.feature.casino.domain.models.SimpleTicker
import tickers.BaccaratTicker

/**
 * A lobby game as a category's components show it: which tickers its tile runs ([features]), whether its
 * tile is wide and has a video stream, and the tickers and stream found for it once subscribed.
 */
class CasinoGame(
    val id: Long,
    val features: Features = Features(),
    val isWideTile: Boolean = false,
    val hasVideoStream: Boolean = false,
) {
    var simpleTicker: SimpleTicker? = null
    var baccaratTicker: BaccaratTicker? = null
    var videoStreamUrl: String? = null

    /** The tickers a game's tile runs. */
    data class Features(
        val hasComponentTicker: Boolean = false,
        val hasSimpleTicker: Boolean = false,
        val hasBaccaratRoad: Boolean = false,
    )
}
