package tickers

/** What the casino tickers are asked to subscribe to. */
sealed class TickerAction {
    /** The component tickers of these subscriptions. */
    data class SubscribeComponents(val subscriptions: Set<String>) : TickerAction()

    /** The simple tickers of these games. */
    data class SubscribeSimpleTickers(val gameIds: List<Long>) : TickerAction()

    /** The baccarat road of [gameId], [columns] wide. */
    data class SubscribeBaccaratRoads(val gameId: String, val columns: Int) : TickerAction()

    /** The video stream of [gameId]. */
    data class SubscribeVideoStream(val gameId: String) : TickerAction()
}
