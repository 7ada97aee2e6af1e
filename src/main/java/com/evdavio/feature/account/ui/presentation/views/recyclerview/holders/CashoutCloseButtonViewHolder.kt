package com.evdavio.feature.account.ui.presentation.views.recyclerview.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cash-out list's close button: a tap runs [onClose]. */
class CashoutCloseButtonViewHolder(view: View, val onClose: () -> Unit) : RecyclerView.ViewHolder(view) {

    companion object {
        @JvmStatic
        fun onCloseClick(holder: CashoutCloseButtonViewHolder, clicked: View) {
            holder.onClose()
        }
    }
}
