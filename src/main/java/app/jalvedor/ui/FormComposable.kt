package app.jalvedor.ui

import android.view.View
import android.widget.AdapterView
import app.jalvedor.items.JalvedorItem
import app.ui.adapter.BaseViewHolder

/**
 * The odds dropdown of a bet row: picking an option stores its index in [item] (0 the current odds,
 * 1 the manually updated ones) and redraws the row, whose returns lines follow that choice.
 */
class FormComposable(
    private val item: JalvedorItem,
    private val holder: BaseViewHolder<JalvedorItem>,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The redraw sets the same index again, which must not redraw once more.
        if (position == item.selectedOddsIndex) return
        item.selectedOddsIndex = position
        holder.onBindView(item)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
