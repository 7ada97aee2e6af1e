package com.evdavio.feature.account.ui.presentation.views.recyclerview.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A banking-history row: a tap runs [onOpen]. */
class BankingHistoryViewHolder(view: View, val onOpen: () -> Unit) : RecyclerView.ViewHolder(view) {

    companion object {
        @JvmStatic
        fun onItemClick(holder: BankingHistoryViewHolder, clicked: View) {
            holder.onOpen()
        }
    }
}
