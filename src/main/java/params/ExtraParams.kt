package params

/** A pair of extra string parameters that the app's state carries; both start empty. */
class ExtraParams(val first: String, val second: String)
