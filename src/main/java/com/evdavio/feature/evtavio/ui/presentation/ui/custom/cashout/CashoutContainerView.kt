package com.evdavio.feature.evtavio.ui.presentation.ui.custom.cashout

import Wf.PlacedBetModel
import Xf.BetState
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import app.ui.adapters.RaceFilterClickListener
import com.evdavio.bettingapp.R
import evtavio.PlacedBetsFormatter
import q7.formatCurrency

/** A placed bet's cash-out area; the popup explaining a suspended cash-out (RaceFilterClickListener) is shown from it. */
class CashoutContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The account's currency, as the last render gave it. */
    var currency: String = ""

    val cashoutButton = Button(context).also { addView(it) }

    /**
     * Shows the bet's cash-out offer: a tap asks for a cash-out, a tap while the bet waits for
     * confirmation confirms it; a suspended offer explains itself instead. No offer hides the area.
     */
    fun render(
        bet: PlacedBetModel.Bet,
        currencyIsoCode: String,
        onCashoutClick: () -> Unit,
        onCashoutConfirm: () -> Unit,
        showInfoDialog: PlacedBetsFormatter,
    ) {
        currency = currencyIsoCode
        val offer = bet.cashoutOffer
        if (offer == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val amount = offer.amount.formatCurrency(currencyIsoCode)
        val suspendedLegs = offer.suspendedLegs
        if (suspendedLegs != null) {
            cashoutButton.text = context.getString(R.string.cashout_suspended_title)
            cashoutButton.setOnClickListener(RaceFilterClickListener(showInfoDialog, this, suspendedLegs, 1))
        } else if (bet.state is BetState.ConfirmCashout) {
            cashoutButton.text = context.getString(R.string.cashout_confirm_amount, amount)
            cashoutButton.setOnClickListener { onCashoutConfirm() }
        } else {
            cashoutButton.text = context.getString(R.string.cashout_amount, amount)
            cashoutButton.setOnClickListener { onCashoutClick() }
        }
    }
}
