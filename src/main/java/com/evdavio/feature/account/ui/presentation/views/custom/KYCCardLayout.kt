package com.evdavio.feature.account.ui.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.listeners4.ActionClickListener
import com.evdavio.bettingapp.R

/**
 * One verification (KYC) card of the account verification screen. A click on the card goes to
 * [onCardClickListener]; while the chosen verification starts, the card's close control turns
 * into a progress view.
 */
class KYCCardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), View.OnClickListener {

    var onCardClickListener: View.OnClickListener? = null

    private val closeButton: View
    private val closeProgress: View

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.kyc_card, this, true)
        closeButton = findViewById<View>(R.id.kyc_card_close)!!
        closeProgress = findViewById<View>(R.id.kyc_card_close_progress)!!
        setOnClickListener(ActionClickListener(this, 5))
    }

    override fun onClick(view: View) {
        onCardClickListener?.onClick(view)
    }

    fun showCloseProgressView() {
        closeButton.visibility = GONE
        closeProgress.visibility = VISIBLE
    }

    companion object {
        /** Hands a click on a card to the card's own listener. */
        @JvmStatic
        fun onCardClick(card: View.OnClickListener, view: View) = card.onClick(view)
    }
}
