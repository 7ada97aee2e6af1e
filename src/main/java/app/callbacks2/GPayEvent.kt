/*
 * Events the Google Pay amount screen passes to its onEvent handler.
 */
package app.callbacks2

interface GPayEvent {

    data class AmountAdded(val amount: String) : GPayEvent

    data class AmountChanged(val amount: String) : GPayEvent

    data object ButtonClick : GPayEvent
}
