/*
 * Holds one selectable outcome: its labels, its selected and disabled flags, and its legs.
 */
package app.betting

data class Outcome(
    val text: String,
    val supportText: String,
    val selected: Boolean = false,
    val disabled: Boolean = false,
    val legs: List<String>,
)
