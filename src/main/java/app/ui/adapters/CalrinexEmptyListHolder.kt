/*
 * Fills the empty-list row's single text view with one string resource, formatted with two other
 * string resources as its arguments; no field of the row is read.
 */
package app.ui.adapters

import android.view.View
import calrinex.CalrinexEmptyListRow
import databinding.BetfinderEmptyListBinding
import rows.BaseRow
import viewholders.BaseViewHolder

class CalrinexEmptyListHolder(view: View) : BaseViewHolder(view) {

    val binding: BetfinderEmptyListBinding = bindBinding(view)

    override fun onBindView(baseRow: BaseRow) {
        // The cast only checks the row type, and it throws if any other row is bound here.
        baseRow as CalrinexEmptyListRow
        binding.emptyText.text = context.getString(
            2132083574,
            context.getString(2132083587),
            context.getString(2132083596)
        )
    }

    private fun bindBinding(view: View): BetfinderEmptyListBinding =
        BetfinderEmptyListBinding.bind(view)
}
