package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import Wf.PlacedBetModel
import app.evtavio.state.PlacedBetsState
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import evtavio.PlacedBetsFormatter

/** The my-bets rows: one per placed bet of the last submitted state, showing the bet's id. */
class PlacedBetsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What a placed-bet row's taps ask of the screen. */
    interface Actions {
        val showInfoDialog: PlacedBetsFormatter

        /** What the row reports besides its taps. */
        val callbacks: Callbacks

        fun onCashoutClick(model: PlacedBetModel)

        fun onCashoutConfirm(model: PlacedBetModel)

        fun onInfoClick(offer: PlacedBetModel.CashoutOffer)
    }

    /**
     * A value picked on a bet's row (an amount), reported with the bet's row model; [onItemsChanged]
     * runs after the rows are resubmitted.
     */
    class Callbacks(val onItemsChanged: () -> Unit = {}, val onValueChanged: (PlacedBetModel, Double) -> Unit)

    /** The screen's callbacks, set by the screen. */
    lateinit var callbacks: Callbacks

    var bets: List<PlacedBet> = emptyList()
        private set

    fun submitState(state: PlacedBetsState) {
        bets = state.bets
        notifyDataSetChanged()
    }

    /** Lists the placed bets among [items] in place of the rows shown. */
    fun submitItems(items: List<Any?>) {
        bets = items.filterIsInstance<PlacedBet>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = bets.size

    /** The rows listed. */
    val items: List<Any> get() = bets

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = bets[position].id
    }
}
