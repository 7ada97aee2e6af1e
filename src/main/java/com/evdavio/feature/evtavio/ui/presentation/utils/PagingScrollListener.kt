package com.evdavio.feature.evtavio.ui.presentation.utils

import androidx.recyclerview.widget.RecyclerView

/** A list's scroll listener that asks for the next page ([loadNextPage]) once the list is scrolled down to its end. */
class PagingScrollListener(private val loadNextPage: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) loadNextPage()
    }
}
