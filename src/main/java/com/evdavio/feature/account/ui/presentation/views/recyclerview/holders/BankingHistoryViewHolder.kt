/*
 * Forwards a tap anywhere on the row to the callback it was built with; the static handler ignores
 * which view was tapped.
 */
package com.evdavio.feature.account.ui.presentation.views.recyclerview.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners4.SwitchClickListener

/** A banking-history row: a tap runs [onOpen]. */
class BankingHistoryViewHolder(view: View, val onOpen: () -> Unit) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener(SwitchClickListener(this, 3))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: BankingHistoryViewHolder, clicked: View) {
            holder.onOpen()
        }
    }
}
