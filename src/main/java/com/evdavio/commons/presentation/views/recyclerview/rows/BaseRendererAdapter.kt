package com.evdavio.commons.presentation.views.recyclerview.rows

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseViewHolder
import rendering.RendererBuilder
import rows.BaseRow

/** A list of rows whose holders [rendererBuilder]'s renderers make; setting [items] redraws the whole list. */
open class BaseRendererAdapter(private val rendererBuilder: RendererBuilder) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    var items: List<BaseRow> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = rendererBuilder.getViewType(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        checkNotNull(rendererBuilder.getRenderer(viewType)?.onCreateViewHolder(parent, viewType)) {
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
