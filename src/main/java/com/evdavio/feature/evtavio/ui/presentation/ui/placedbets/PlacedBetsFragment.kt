package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.validation.ThunderbiteCallback
import app.composables.SupplierFunction
import app.evtavio.databinding.PlacedBetsBinding
import app.ui.messages.CustomNotification
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.core.bus.Bus
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PlacedBetsAdapter
import com.evdavio.feature.evtavio.ui.presentation.utils.PagingScrollListener

/**
 * My bets: the list of the user's placed bets, with an empty state until the first bet is listed.
 */
class PlacedBetsFragment : BindingFragment<PlacedBetsBinding>(PlacedBetsBinding::inflate) {

    companion object {}

    /** Takes a row's click event (a placed-bet row's tap) for the screen. */
    fun interface EventProcessor {
        operator fun invoke(event: Any)
    }

    lateinit var customNotification: CustomNotification

    var bus: Bus = Bus.getInstance()

    val placedBetsAdapter = PlacedBetsAdapter()

    /** Builds the screen's placed-bets view model. */
    var viewModelFactory: ViewModelProvider.Factory = androidx.lifecycle.viewmodel.viewModelFactory {
        initializer { PlacedBetsViewModel() }
    }

    /** The screen's placed-bets view model, made by [viewModelFactory] (SupplierFunction 3). */
    fun placedBetsViewModel(): PlacedBetsViewModel = SupplierFunction(this, 3)() as PlacedBetsViewModel

    /** The list's adapter, the one the list shows. */
    fun enableAdapter(): PlacedBetsAdapter = placedBetsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = placedBetsAdapter
        binding.recyclerView.addOnScrollListener(ThunderbiteCallback(this, 6)() as PagingScrollListener)
        binding.emptyStateView.setText(R.string.placed_bets_empty)
    }
}
