package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

import Wf.PlacedBetModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.validation.ThunderbiteCallback
import app.banner.compose.MultiActionFunction
import app.casino.lobby.UiActionHandler
import app.composables.SupplierFunction
import app.di.AccountServiceFactory
import app.di4.Provider2
import app.evtavio.databinding.PlacedBetsBinding
import app.evtavio.state.PlacedBetsState
import app.init.AppContext
import app.ui.messages.AndroidMessenger
import app.ui.messages.CustomNotification
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.core.bus.Bus
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl_Factory
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PlacedBetsAdapter
import com.evdavio.feature.evtavio.ui.presentation.utils.PagingScrollListener
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import evtavio.PlacedBetsFormatter
import java.lang.ref.WeakReference

/**
 * My bets: the user's open bets from the server, a [PlacedBetViewHolder][fg.PlacedBetViewHolder] row each
 * (UiActionHandler 7 hands each state to the list), the next page asked for at the list's end
 * (ThunderbiteCallback 6), "no open bets" while there is none; a row's cash-out tap cashes the bet out,
 * and a failed load or cash-out is told by a notification (MultiActionFunction 6).
 */
class PlacedBetsFragment : BindingFragment<PlacedBetsBinding>(PlacedBetsBinding::inflate), PlacedBetsAdapter.Actions {

    companion object {}

    /** Takes a row's click event (a placed-bet row's tap) for the screen. */
    fun interface EventProcessor {
        operator fun invoke(event: Any)
    }

    lateinit var customNotification: CustomNotification

    var bus: Bus = Bus.getInstance()

    val placedBetsAdapter = PlacedBetsAdapter()

    /** Builds the screen's placed-bets view model: over the app's my-bets repository (EvtaVioRepositoryImpl over AccountServiceFactory 2's service). */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The screen's placed-bets view model, made by [viewModelFactory] (SupplierFunction 3). */
    fun placedBetsViewModel(): PlacedBetsViewModel = SupplierFunction(this, 3)() as PlacedBetsViewModel

    /** The list's adapter, the one the list shows. */
    fun enableAdapter(): PlacedBetsAdapter = placedBetsAdapter

    override val showInfoDialog by lazy { PlacedBetsFormatter(this) }
    override val callbacks get() = placedBetsAdapter.callbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (context.applicationContext as AppContext).getDeps().appComponent
        val account = appComponent.accountManagerProxy()
        if (!::viewModelFactory.isInitialized) viewModelFactory = viewModelFactory {
            val service = AccountServiceFactory(Unit, object : Provider2<Any> { override fun get() = appComponent.retrofit() }, 2)
            initializer {
                PlacedBetsViewModel(EvtaVioRepositoryImpl_Factory.create(service).get(), { account.currentSession().user.id },
                    PushGatewayBetUpdates(appComponent.webSocketService()))
            }
        }
        if (!::customNotification.isInitialized) customNotification = AndroidMessenger(WeakReference(requireActivity()))
        placedBetsAdapter.currencyIsoCode = account.currentSession().account.currencyCode
        placedBetsAdapter.actions = this
        placedBetsAdapter.callbacks = PlacedBetsAdapter.Callbacks { _, _ -> }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = placedBetsAdapter
        binding.recyclerView.addOnScrollListener(ThunderbiteCallback(this, 6)() as PagingScrollListener)
        binding.emptyStateView.setText(R.string.placed_bets_empty)
        binding.emptyStateView.visibility = View.GONE
        val viewModel = placedBetsViewModel()
        viewModel.placedBets.observe(viewLifecycleOwner) { rows ->
            UiActionHandler(this, 7)(PlacedBetsState(rows))
            binding.emptyStateView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        }
        var staleFailure = viewModel.failures.value != null
        viewModel.failures.observe(viewLifecycleOwner) { if (!staleFailure) MultiActionFunction(this, 6)(Unit); staleFailure = false }
        if (viewModel.requestedPage.value == 0) viewModel.requestPageData()
    }

    override fun onCashoutClick(model: PlacedBetModel) = placedBetsViewModel().requestCashout(model)

    override fun onCashoutConfirm(model: PlacedBetModel) = placedBetsViewModel().confirmCashout(model)

    /** No file says what the offer's info shows; its tap does nothing yet. */
    override fun onInfoClick(offer: PlacedBetModel.CashoutOffer) = Unit
}
