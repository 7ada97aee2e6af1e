package app.ui.callbacks2

import androidx.recyclerview.widget.RecyclerView

/** Redraws the row at the index it is handed in [adapter]; [kind] tells the places that build one apart. */
class IndexCallback(val adapter: RecyclerView.Adapter<*>, val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        adapter.notifyItemChanged(index)
    }
}
