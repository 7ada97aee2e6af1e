package app.placedbets

/** A placed bet's row: its [details]. */
class PlacedBetItem(val details: PlacedBetDetails)

/** A placed bet as its row shows it; [soFarScore] is its selection's latest live score. */
class PlacedBetDetails(val betId: String, val selectionId: String?, val legs: List<Any>) {
    var soFarScore: SoFarScore? = null
}
