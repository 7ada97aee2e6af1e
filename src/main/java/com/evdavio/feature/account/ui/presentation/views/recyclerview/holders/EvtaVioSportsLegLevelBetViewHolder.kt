package com.evdavio.feature.account.ui.presentation.views.recyclerview.holders

import android.view.View
import rows.BaseRow
import viewholders.BaseViewHolder

/** A leg of a placed sports bet in the account's bet list; a tap on the leg hands its row to [onLegClick]. */
class EvtaVioSportsLegLevelBetViewHolder(view: View) : BaseViewHolder(view) {

    var onLegClick: ((BaseRow?) -> Unit)? = null

    override fun onBindView(row: BaseRow) {}

    companion object {
        @JvmStatic
        fun onViewClicked(holder: EvtaVioSportsLegLevelBetViewHolder, view: View) {
            holder.onLegClick?.invoke(holder.item)
        }

        /** The id of the leg selected, as the bet list takes it; a leg without one gives an empty id. */
        @JvmStatic
        fun onLegSelected(legId: String?): String = legId.orEmpty()
    }
}
