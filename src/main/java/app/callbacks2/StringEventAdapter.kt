package app.callbacks2

import com.evdavio.feature.sow.ui.SowEvent

/** Wraps a string into the event type selected by [kind] and passes it to [callback]. */
class StringEventAdapter(val callback: (Any?) -> Unit, val kind: Int) : (String) -> Unit {
    /**
     * Kind 0 yields an amount change; every other kind, not just 1, yields an input change.
     */
    override fun invoke(v: String) {
        when (kind) {
            0 -> callback(GPayEvent.AmountChanged(v))
            else -> callback(SowEvent.InputChanged(v))
        }
    }
}
