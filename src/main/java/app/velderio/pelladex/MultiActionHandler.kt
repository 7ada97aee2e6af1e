/*
 * Behaves according to kind. Kind 0 refreshes the presenter held in first with the map held in
 * second and returns Unit. Any other kind returns a copy of the SowContent argument with updating
 * and popup turned off, help mode cleared, and first and second used as the selected category and
 * the kind.
 */
package app.velderio.pelladex

import app.selection.SelectionItem
import com.evdavio.feature.sow.ui.SowBody
import com.evdavio.feature.sow.ui.SowPageUiState
import com.evdavio.feature.sow.ui.SowQuestion
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter

internal class MultiActionHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            (first as PellaDexPresenter).refresh(second as Map<Int?, SelectionItem>)
            Unit
        }
        else -> (p1 as SowBody.SowContent).copy(
            updatingSFS = false,
            displayHomePopup = false,
            selectedCategory = first as SowQuestion,
            helpMode = null,
            kind = second as SowPageUiState,
        )
    }
}
