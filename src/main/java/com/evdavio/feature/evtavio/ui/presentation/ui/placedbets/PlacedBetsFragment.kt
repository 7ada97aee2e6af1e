package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.evtavio.databinding.PlacedBetsBinding
import app.ui.messages.CustomNotification
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.core.bus.Bus

/**
 * My bets: the list of the user's placed bets, with an empty state until the first bet is listed.
 */
class PlacedBetsFragment : BindingFragment<PlacedBetsBinding>(PlacedBetsBinding::inflate) {

    companion object {}

    lateinit var customNotification: CustomNotification

    var bus: Bus = Bus.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.emptyStateView.setText(R.string.placed_bets_empty)
    }
}
