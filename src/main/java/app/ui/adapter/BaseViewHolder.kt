package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list item's holder for items of one type; the item bound last stays readable for listeners. */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context
        get() = itemView.context

    private var boundItem: T? = null

    /** The item bound last (setItem); read it only after the first bind. */
    @Suppress("UNCHECKED_CAST")
    val item: T
        get() = boundItem as T

    fun setItem(item: T) {
        boundItem = item
    }

    abstract fun onBindView(item: T)

    /** The adapter tells the holder that its view was attached to, or detached from, the window. */
    open fun onViewAttachedToWindow() {}

    open fun onViewDetachedFromWindow() {}
}
