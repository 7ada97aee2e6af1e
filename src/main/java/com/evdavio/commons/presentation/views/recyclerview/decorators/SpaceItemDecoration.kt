/*
 * RecyclerView asks for each child's offsets as it lays the list out, and the answer here rests
 * only on the child's adapter position.
 */
package com.evdavio.commons.presentation.views.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts space between items: below every item but the last. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 4 items, last is 3, so positions 0 to 2 get space below and 3 gets none; a child
        // with NO_POSITION or a list without an adapter gets none.
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && position < last) space else 0)
    }
}
