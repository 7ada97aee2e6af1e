package app.placedbets

/**
 * A live "so far" score of a placed bet: for the bet [betId], either one selection of it
 * ([selectionId]) or, without one, the legs on the outcome [outcomeId].
 */
class SoFarScore(val betId: String, val selectionId: String?, val outcomeId: String?)
