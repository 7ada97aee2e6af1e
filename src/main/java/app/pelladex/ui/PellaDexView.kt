/*
 * Declares how a view shows rows and edits its list of BetBuilderRow selections. Rows are
 * addressed by index or position; getSelectionList returns a mutable ArrayList.
 */
package app.pelladex.ui

import rows.BaseRow
import rows.BetBuilderRow

interface PellaDexView {
    fun showItems(items: List<BaseRow>)
    fun addSelection(builderRow: BetBuilderRow)
    fun replaceSelection(index: Int, selectionRow: BetBuilderRow)
    fun getSelectionList(): ArrayList<BetBuilderRow>
    fun clearSelections()
    fun showSelections(selections: List<BetBuilderRow>)
    fun removeSelection(position: Int)
    fun showLegs(minLegs: Int, maxLegs: Int, legs: List<*>)
}
