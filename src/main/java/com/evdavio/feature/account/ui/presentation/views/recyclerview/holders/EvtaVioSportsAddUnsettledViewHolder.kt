/*
 * Holds the add callback and a static handler that passes the given row to it. The row comes from
 * the caller, not from the holder, and the clicked view may be null and is ignored.
 */
package com.evdavio.feature.account.ui.presentation.views.recyclerview.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.feature.account.ui.presentation.views.recyclerview.rows.EvtaVioSportsAddUnsettledRow

/** The add-unsettled-bets row: a tap runs [onAdd] with the row. */
class EvtaVioSportsAddUnsettledViewHolder(view: View, val onAdd: (EvtaVioSportsAddUnsettledRow) -> Unit) :
    RecyclerView.ViewHolder(view) {

    companion object {
        @JvmStatic
        fun onRowClicked(holder: EvtaVioSportsAddUnsettledViewHolder, row: EvtaVioSportsAddUnsettledRow, clicked: View?) {
            holder.onAdd(row)
        }
    }
}
