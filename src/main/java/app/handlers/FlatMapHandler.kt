package app.handlers

import app.parcel.call

/** The kind picks the branch; the target must be the type that branch casts to. */
class FlatMapHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Logged out from the PIN lock: the screen goes on (to sign in again).
            0 -> (target as SessionViewModel).navigationEvent.call()
        }
        return Unit
    }
}
