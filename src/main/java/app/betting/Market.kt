/*
 * Holds one market's outcomes as a java.util.AbstractList of Outcome.
 */
package app.betting

import java.util.AbstractList

data class Market(
    val outcomes: AbstractList<Outcome>,
)
