package com.evdavio.commons.presentation.views.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts margin around each item, and top above it (margin unless given). */
class MarginItemDecoration(
    private val margin: Int = 0,
    private val top: Int = margin,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margin, top, margin, margin)
    }
}
