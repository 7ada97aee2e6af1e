/*
 * Casts the argument to SelectionItem, toggles that selection in the presenter, writes it to leg
 * index, and refreshes with the stored options map, in that order.
 */
package app.velderio.pelladex

import app.selection.SelectionItem
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter

internal class SelectionSelectHandler(
    private val index: Int,
    private val presenter: PellaDexPresenter,
    private val optionsMap: Map<Int?, SelectionItem>?,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val opt = p1 as SelectionItem
        presenter.toggleSelection(opt.selection)
        presenter.updateLegSelection(opt.selection, index)
        presenter.refresh(optionsMap)
    }
}
