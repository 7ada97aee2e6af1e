package common

/** An odd as priced. */
class OddsValue(val odd: String)
