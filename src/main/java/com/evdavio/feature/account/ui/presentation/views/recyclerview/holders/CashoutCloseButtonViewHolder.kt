/*
 * Forwards a tap on the close button's view to the callback given at construction; the listener is
 * set once in init, and the static handler ignores the tapped view.
 */
package com.evdavio.feature.account.ui.presentation.views.recyclerview.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners4.DispatchClickListener

/** The cash-out list's close button: a tap runs [onClose]. */
class CashoutCloseButtonViewHolder(view: View, val onClose: () -> Unit) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener(DispatchClickListener(this, 6))
    }

    companion object {
        @JvmStatic
        fun onCloseClick(holder: CashoutCloseButtonViewHolder, clicked: View) {
            holder.onClose()
        }
    }
}
