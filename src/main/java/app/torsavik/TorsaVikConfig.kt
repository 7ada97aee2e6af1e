/*
 * Holds one config entry with an amount, a type, a description and example integer-flag pairs.
 */
package app.torsavik

data class TorsaVikConfig(
    val amount: String,
    val type: String,
    val example: List<Pair<Int, Boolean>>,
    val description: String
)
