package adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseViewHolder

/**
 * A list adapter whose rows all use one layout: the view type it is built with is that layout's
 * resource id. A subclass makes the holder; binding hands each holder its row.
 */
abstract class BaseAdapter(val viewType: Int) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /** The rows shown, in order; callers change it and notify. */
    val items: MutableList<Any?> = ArrayList()

    override fun getItemViewType(position: Int) = viewType

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<Any?>).run {
            setItem(items[position])
            onBindView(items[position])
        }
    }
}
