package app.legs

import app.placedbets.SoFarScore

/** A leg of a placed bet, on the outcome [outcomeId]; [soFarScore] is its latest live score. */
class BetLeg(val outcomeId: String?) {
    var soFarScore: SoFarScore? = null
}
