package com.evdavio.commons.presentation.views.recyclerview.rows

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.RowClickListener
import app.ui.adapter.BaseViewHolder
import rendering.RendererBuilder
import rows.BaseRow

/** A list of rows whose holders [rendererBuilder]'s renderers make; setting [items] redraws the whole list. */
open class BaseRendererAdapter(private val rendererBuilder: RendererBuilder?) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /** The listener given with the rows, held for them. */
    var clickListener: RowClickListener? = null
        private set

    /** An adapter over [list]'s rows that holds [clickListener]. */
    @Suppress("UNCHECKED_CAST")
    constructor(list: List<*>?, clickListener: RowClickListener?) : this(null) {
        items = (list as List<BaseRow>?).orEmpty()
        this.clickListener = clickListener
    }

    /** An adapter over [list]'s rows, drawn by [rendererBuilder]'s renderers. */
    constructor(list: List<BaseRow>, rendererBuilder: RendererBuilder) : this(rendererBuilder) {
        items = list
    }

    var items: List<BaseRow> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = rendererBuilder?.getViewType(items[position]) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        checkNotNull(rendererBuilder?.getRenderer(viewType)?.onCreateViewHolder(parent, viewType)) {
            "No renderer for view type $viewType"
        }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<BaseRow>).run {
            setItem(items[position])
            onBindView(items[position])
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) = holder.onViewAttachedToWindow()

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) = holder.onViewDetachedFromWindow()
}
