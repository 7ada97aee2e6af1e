/*
 * Rebuilds one leg's rows in the presenter. Rows of other legs and the two rows of this leg around
 * the position are kept, and freshly built rows are inserted after them.
 */
package app.velderio.pelladex

import app.selection.SelectionItem
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter

internal class RowInsertAction(
    private val presenter: PellaDexPresenter,
    private val gameId: String?,
    private val streamId: String?,
    private val label: String,
    private val index: Int,
    private val optionsMap: Map<Int?, SelectionItem>?,
    private val isLastLeg: Boolean,
    private val options: List<SelectionDomainModel>,
) : (Int, List<SelectionDomainModel>, Int) -> Unit {
    /**
     * elementsToAdd becomes the options of the new rows, while the constructor's options list is
     * passed along as prevRef.
     */
    override fun invoke(
        position: Int,
        elementsToAdd: List<SelectionDomainModel>,
        selectedIndex: Int,
    ) {
        // Drop the rows of this leg, except the two around the insert position.
        val list = ArrayList(
            presenter.rows.filterIndexed { i, row -> row.legIndex != index || position - 1 <= i && i <= position },
        )
        // For position 4, rows of this leg at indices 3 and 4 stay, along with all rows of other
        // legs, and the built rows go in at index 5 of the filtered list.
        list.addAll(
            position + 1,
            presenter.buildRows(
                legRef = gameId,
                partId = streamId,
                gameId = label,
                options = elementsToAdd,
                selectedIndex = selectedIndex,
                index = index,
                optionsMap = optionsMap,
                isLastLeg = isLastLeg,
                prevRef = options,
            ),
        )
        // A read-only copy of the list is handed to setRows.
        presenter.setRows(list.toList())
    }
}
