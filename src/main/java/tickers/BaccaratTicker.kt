package tickers

/** A baccarat game's road, [columns] wide. */
class BaccaratTicker(val gameId: String, val columns: Int)
