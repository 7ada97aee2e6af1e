package jalvedor

/** The betslip's price-change notice: its taps go to [dispatcher], which hands them on to the betslip. */
class PriceChangeAdapter(@JvmField val dispatcher: Dispatcher) {

    /** Takes the notice's events and betslip actions, in the order they are dispatched. */
    fun interface Dispatcher {
        fun dispatch(event: Any)
    }
}
