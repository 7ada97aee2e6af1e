/*
 * Acts as a function object that, given a chosen selection, swaps every row tagged with rowId for
 * newly built selection rows. The new rows go where the first tagged row stood. It then pushes the
 * list to the fragment's presenter and recomputes the summary.
 */
package app.pelladex.ui

import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment

/**
 * Replaces the rows of [rowId] with rows built for the chosen selection and refreshes the summary.
 */
class PellaDexSelectionInserter(
    private val fragment: PellaDexFragment,
    private val title: String,
    private val titleLeft: String,
    private val titleRight: String,
    private val options: List<*>,
    private val rowId: Int,
    private val highlighted: Boolean
) : (SelectionDomainModel) -> Unit {
    override fun invoke(selection: SelectionDomainModel) {
        val s = fragment.presenter
        // At least one row must already carry rowId. Otherwise idx is -1 and the addAll below
        // throws IndexOutOfBoundsException.
        val idx = s.rows.indexOfFirst { it.rowId == rowId }
        val newRows = s.rows.filter { it.rowId != rowId }.toMutableList()
        val templates = s.pellaDexData.data.templates
        val selections = listOf(selection)
        // Rows before idx are never tagged, so filtering leaves idx valid. For [A, X, X, B] with X
        // tagged, idx is 1, the filter gives [A, B], and insertion gives [A, new rows, B].
        newRows.addAll(idx, s.buildSelectionRows(rowId, title, titleLeft, titleRight, options, highlighted, templates, selections))
        
        s.updateRows(newRows)
        val selectionCount = s.countSelections()
        s.updateSummary(selectionCount, s.pellaDexData.data.templates, s.collectSelections(newRows), s.selectedMarket, true, true)
    }
}
