package casinodata

/** The casino data's source. */
object CasinoDataSource {

    /** What an index sent on a casino data flow is for. */
    interface Callback
}
