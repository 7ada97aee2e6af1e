package casino.tickers

import com.evdavio.feature.casino.domain.models.VideoStreamTicker

/** A video stream ticker's tick. */
data class VideoStreamTickerUpdate(val ticker: VideoStreamTicker)
