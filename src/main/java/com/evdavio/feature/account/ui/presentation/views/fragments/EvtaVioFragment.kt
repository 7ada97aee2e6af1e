package com.evdavio.feature.account.ui.presentation.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdavio.bettingapp.R
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment

/** The account's my-bets screen, as a fragment factory lambda builds it: it holds the placed-bets list. */
class EvtaVioFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.evta_vio_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (childFragmentManager.findFragmentById(R.id.evta_vio_container) == null) {
            childFragmentManager.beginTransaction().add(R.id.evta_vio_container, PlacedBetsFragment()).commit()
        }
    }

    companion object {
        /** The main screen's page that shows my bets: the cash-out call to action's page (CashoutCtaHandler). */
        const val PAGE = "CASHOUT"

        @JvmStatic
        fun newInstance(): EvtaVioFragment = EvtaVioFragment()
    }
}
