package ui.holders

import androidx.recyclerview.widget.RecyclerView

/** A row holder with a nested list, whose partial updates go to [innerAdapter]. */
interface PayloadViewHolder {
    val innerAdapter: RecyclerView.Adapter<*>?
}
