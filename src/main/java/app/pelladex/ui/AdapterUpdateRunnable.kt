/*
 * Replaces the fragment's selections with the given list, then notifies the adapter only for the
 * start-and-count range.
 */
package app.pelladex.ui

class AdapterUpdateRunnable(private val owner: SelectionFragment, private val selections: List<EventItemSportSelection>, private val start: Int, private val count: Int) : Runnable{
    override fun run() {
        owner.selections.clear()
        owner.selections.addAll(selections)
        owner.adapterSelections.notifyItemRangeChanged(start, count)
    }
}
