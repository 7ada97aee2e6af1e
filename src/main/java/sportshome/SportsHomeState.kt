package sportshome

/** What the sports home shows: its [items] and the in-play bets placed. */
class SportsHomeState(val items: List<Any> = emptyList(), val placedInPlayBets: List<Any> = emptyList())
