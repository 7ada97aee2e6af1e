package components

/** The ticker subscription of a game whose tile runs a component ticker: its id; null for any other game. */
object TickerSubscriptionMapper {
    fun toSubscription(game: CasinoGame): String? = if (game.features.hasComponentTicker) game.id.toString() else null
}
