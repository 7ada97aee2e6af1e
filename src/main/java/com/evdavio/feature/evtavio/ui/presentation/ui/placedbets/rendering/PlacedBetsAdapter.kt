package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering

import Rf.PlacedBetBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import Wf.PlacedBetModel
import app.evtavio.state.PlacedBetsState
import bettype.BetListType
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import evtavio.PlacedBetsFormatter
import fg.PlacedBetViewHolder
import mappers.PlacedBetMapper

/** The my-bets rows: one [PlacedBetViewHolder] per placed bet of the last submitted state. */
class PlacedBetsAdapter : RecyclerView.Adapter<PlacedBetViewHolder>() {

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

    /** The rows' taps, set by the screen, and the account's currency their amounts are shown in. */
    lateinit var actions: Actions
    var currencyIsoCode = ""

    var bets: List<PlacedBetModel> = emptyList()
        private set

    fun submitState(state: PlacedBetsState) {
        bets = state.bets
        notifyDataSetChanged()
    }

    /** Lists the bets among [items] (rows, or placed bets as their rows) in place of the rows shown. */
    fun submitItems(items: List<Any?>) {
        bets = items.mapNotNull { if (it is PlacedBet) PlacedBetMapper.map(it, BetListType.Placed) else it as? PlacedBetModel }
        notifyDataSetChanged()
    }

    override fun getItemCount() = bets.size

    /** The rows listed. */
    val items: List<Any> get() = bets

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlacedBetViewHolder(
        PlacedBetBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        currencyIsoCode, ImageLoader.newInstance(parent.context), actions,
    )

    override fun onBindViewHolder(holder: PlacedBetViewHolder, position: Int) = holder.bind(bets[position])
}
