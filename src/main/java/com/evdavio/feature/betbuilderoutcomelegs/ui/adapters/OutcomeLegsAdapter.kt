/*
 * Feeds a ListAdapter whose diff treats legs as equal when their data class values match. Each leg
 * shows as a plain TextView built in code, with no layout.
 */
package com.evdavio.feature.betbuilderoutcomelegs.ui.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Lists the legs of a bet-builder outcome, one line of text each. */
class OutcomeLegsAdapter<T : OutcomeLeg> : ListAdapter<T, OutcomeLegsAdapter.LegHolder>(SameLeg()) {

    class LegHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private class SameLeg<T : OutcomeLeg> : DiffUtil.ItemCallback<T>() {
        /**
         * Two legs with the same text are the same item, so an edited leg counts as one removal
         * and one insertion.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LegHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: LegHolder, position: Int) {
        holder.text.text = getItem(position).text
    }
}
