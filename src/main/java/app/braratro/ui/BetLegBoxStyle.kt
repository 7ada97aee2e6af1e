/*
 * Styles a leg's connector: Item continues past the gap, LastItem stops.
 */
package app.braratro.ui

import androidx.compose.ui.unit.Dp

internal sealed interface BetLegBoxStyle {
    val spacing: Dp
    data class Item(override val spacing: Dp) : BetLegBoxStyle
    data class LastItem(override val spacing: Dp) : BetLegBoxStyle
}
