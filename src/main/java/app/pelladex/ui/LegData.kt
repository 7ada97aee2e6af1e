/*
 * Describes one leg row for the outcome-leg list. Equality compares all five fields, the selection
 * map included.
 */
package app.pelladex.ui

import com.evdavio.feature.betbuilderoutcomelegs.ui.adapters.OutcomeLegItem

data class LegData(
    override val index: Int,
    val itemsSize: Int,
    override val displayText: String,
    override val itemType: OutcomeLegItem.Type,
    val legSelection: Map<String, String>,
) : OutcomeLegItem
