/*
 * Sealed price update event type; UpdatePrice carries an outcome id.
 */
package app.events

sealed class PriceUpdate{
    data class UpdatePrice(val outcomeId:Long):PriceUpdate()
}
