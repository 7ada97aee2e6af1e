/*
 * The view itself holds the choices and the selected position. An inner adapter draws each choice
 * as a padded text chip. A tap on a chip goes through select, which redraws the chips before it
 * calls the listener.
 */
package com.evdavio.components.horizontalScrollable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.components.R

/**
 * A row of choices that scrolls sideways; a tap selects one (it shows selected) and tells the
 * listener its position. Disabled, it takes no taps.
 */
class HorizontalScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    private val items = mutableListOf<CharSequence>()
    /**
     * No chip shows selected until the first tap.
     */
    private var selected = RecyclerView.NO_POSITION
    private var listener: OnItemSelectedListener? = null
    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = Adapter()
    }

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setItemDecoration(decoration: RecyclerView.ItemDecoration) = list.addItemDecoration(decoration)

    /**
     * Appends and announces only the new range; with 3 held and 2 added this is
     * notifyItemRangeInserted(3, 2), and the selection stays.
     */
    fun addAll(choices: List<CharSequence>) {
        val start = items.size
        items.addAll(choices)
        list.adapter?.notifyItemRangeInserted(start, choices.size)
    }

    fun setOnSelectionChangeListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    private fun select(position: Int) {
        if (!isEnabled || position == RecyclerView.NO_POSITION) return
        val previous = selected
        selected = position
        // Rebinding both chips moves the selected look; a tap on the chip already selected still
        // reaches the listener.
        list.adapter?.notifyItemChanged(previous)
        list.adapter?.notifyItemChanged(position)
        listener?.onItemSelected(position)
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val chip = TextView(parent.context).apply {
                // 12 dp in pixels: at density 2.0, 24 px at the sides and 12 px above and below.
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                setBackgroundResource(R.drawable.bg_horizontal_scroller_item)
            }
            return object : RecyclerView.ViewHolder(chip) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = items[position]
                isSelected = position == selected
                // The holder's position is read at tap time, so a chip that inserts have moved
                // reports where it now is.
                setOnClickListener { select(holder.bindingAdapterPosition) }
            }
        }

        override fun getItemCount() = items.size
    }
}
