package markets

/** A market as it came, null when there is none. */
class MarketWrapper(val market: Any?)
