/*
 * Binds a plain list to one TextView per row, built in code; a Faq shows its question and answer
 * on two lines.
 */
package com.evdavio.feature.mytransactions.ui.presentation.views.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profitandloss.Faq

/** The FAQ list's rows, one text a row: an entry's question over its answer. */
class FaqAdapter(private val context: Context, private val items: List<*>) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    class FaqViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder = FaqViewHolder(TextView(context))

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        /**
         * Any item that is not a Faq falls back to toString(), so a null item shows as "null".
         */
        holder.text.text = if (item is Faq) "${item.question}\n${item.answer}" else item.toString()
    }

    override fun getItemCount(): Int = items.size
}
