/*
 * Carries the outcome id of the bet that should be removed.
 */
package app.jalvedor.messages

data class RemoveBetMessage(val outcomeId: Long)
