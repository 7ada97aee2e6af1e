package viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import rows.BaseRow

/** A list row's holder: the adapter binds a row through bind(), and listeners read the bound row as item. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context
        get() = itemView.context

    /** The row bound last; null before the first bind. */
    var item: BaseRow? = null
        private set

    fun bind(row: BaseRow) {
        item = row
        onBindView(row)
    }

    abstract fun onBindView(row: BaseRow)
}
