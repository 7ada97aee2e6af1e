/*
 * Once a view is bound, hands it the options wrapped as SelectionItems, marking only the one at
 * selectedIndex.
 */
package app.velderio.pelladex

import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import app.pelladex.ui.PellaDexCallbacks
import app.selection.SelectionItem
import app.ui.callbacks2.ActionDispatcher2
import coroutine.ScopedPresenter

public class SelectionListPresenter(
    private val selectedIndex: Int,
    private val options: Collection<SelectionDomainModel>
) : ScopedPresenter<PellaDexCallbacks>() {

    override fun bindView(view: PellaDexCallbacks) {
        super.bindView(view)
        // Indices follow the collection's iteration order, so a selectedIndex outside 0 until
        // options.size marks no item. Every item gets its own ActionDispatcher2 built from this
        // presenter with 4.
        view.onOptionsReady(options.mapIndexed { index, option ->
            SelectionItem(
                0,
                option,
                index == selectedIndex,
                true,
                false,
                null,
                onClick = ActionDispatcher2(this, 4)
            )
        })
    }
}
