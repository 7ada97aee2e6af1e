package com.evdavio.feature.jalvedor.ui.fragments.full

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.currentComposer
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alleto.BetAmountConsumer
import app.alleto.ComposeScreen
import app.alleto.JalvedorActionConsumer
import app.alleto.JalvedorActionFunction
import app.alleto.JalvedorSheetCallback
import app.analytics.AnalyticsTracker
import app.jalvedor.items.BetsPlacedItem
import app.jalvedor.items.JalvedorItem
import app.jalvedor.ui.JalvedorBetViewHolder
import app.jalvedor.ui.OddsChangeBetViewHolder
import app.ui.listeners.ClickActionListener
import binding.ViewBinding
import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import com.evdavio.feature.account.ui.navigation.AccountCta
import com.evdavio.feature.jalvedor.domain.data.models.Bet
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.jalvedor.ui.fragments.PlacedBetsFragment
import com.evdavio.feature.jalvedor.ui.fragments.PlacedBetsViewModel
import com.evdavio.feature.jalvedor.ui.di.components.JalvedorComponent
import com.evdavio.feature.jalvedor.ui.presenters.FullJalvedorPresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.FullBetslipBinding
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The full betslip: a bottom sheet with the bet list, under a footer that stays at the bottom.
 * While the sheet slides, the list's bottom margin follows it, never below [minBottomMargin];
 * what the user does goes to the [presenter]. A bet's stake box opens the stake keypad; the
 * footer's place button places the bets, and once the server took them the betslip closes.
 */
class FullJalvedorFragment : Fragment() {

    /** The betslip's presenter: handed in before the fragment attaches, or else the betslip component's. */
    lateinit var presenter: FullJalvedorPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::presenter.isInitialized) presenter = JalvedorComponent.get().fullJalvedorPresenter()
    }

    /** The state the betslip's compose layer draws (the stream logo overlay). */
    val viewModel = FullJalvedorViewModel()

    private var currentBinding: FullBetslipBinding? = null

    /** The views clicked on the betslip, for whoever watches them. */
    val viewClicks: PublishSubject<View> = PublishSubject.create()
    private var viewClicksSubscription: Disposable? = null
    private var placementsSubscription: Disposable? = null
    private var priceChangesSubscription: Disposable? = null

    /** The view's [FullBetslipBinding]; only while the view exists. */
    val binding: ViewBinding
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    /** The least room the bet list keeps at its bottom: the collapsed sheet's height. */
    val minBottomMargin: Int
        get() = resources.getDimensionPixelSize(R.dimen.jalvedor_min_bottom_margin)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FullBetslipBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.view = this
        presenter.bus.register(presenter)
        val binding = checkNotNull(currentBinding)
        BottomSheetBehavior.from(binding.jalvedorSheet).apply {
            addBottomSheetCallback(JalvedorSheetCallback(this@FullJalvedorFragment))
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.jalvedorComposeView.setContent { ComposeScreen(this).invoke(currentComposer, 0) }
        binding.jalvedorBetList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BetsAdapter(presenter.bus)
        }
        viewClicksSubscription = viewClicks.subscribe(JalvedorActionConsumer(this, 0))
        binding.footer.placeButton.setOnClickListener(ClickActionListener(this, 6))
        placementsSubscription = presenter.dataProvider.placements.subscribe(::onPlaced)
        priceChangesSubscription = presenter.dataProvider.priceChanges.subscribe { showBets() }
        showBets()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (presenter.view === this) presenter.view = null
        presenter.bus.unregister(presenter)
        viewClicksSubscription?.dispose()
        placementsSubscription?.dispose()
        priceChangesSubscription?.dispose()
        currentBinding = null
    }

    /** The app's bus, as the betslip's presenter holds it. */
    fun eventBus(): Bus = presenter.bus

    /** The app's bus, where the betslip's messages are posted. */
    val events: Bus
        get() = presenter.bus

    /** Whether a dialog over the betslip is showing. */
    var isDialogShown = false
        private set

    fun setDialogVisible(visible: Boolean) {
        isDialogShown = visible
    }

    /** The user typed [stake] for [bet]. */
    fun updateStake(bet: Bet, stake: Double) = presenter.updateStake(bet, stake)

    /** Shows the bets again, with the stakes they hold now. */
    fun showBets() {
        val adapter = currentBinding?.jalvedorBetList?.adapter as? BetsAdapter ?: return
        adapter.items = presenter.betToRowMapper.map(presenter.dataProvider.selections.values)
        adapter.notifyDataSetChanged()
    }

    /** Opens the stake keypad on [bet]: each typed stake goes on the bet, done closes the keypad. */
    fun openStakeInput(bet: Bet) {
        val keyboard = currentBinding?.jalvedorKeyboard ?: return
        keyboard.setCurrentValue(bet.stake)
        keyboard.setListeners(BetAmountConsumer(this, bet), { closeStakeInput() }, JalvedorActionFunction(0, this, bet))
        keyboard.refresh()
    }

    /** Closes the stake input: the stake keypad and the keyboard go and the stake box loses focus. */
    fun closeStakeInput() {
        currentBinding?.jalvedorKeyboard?.apply {
            active = false
            refresh()
        }
        val focused = view?.findFocus() ?: return
        requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }

    fun hideKeyboard() = closeStakeInput()

    fun clearErrors() {
        viewModel.shortfall.value = null
    }

    fun showBetState(state: BetState) {
        viewModel.betState.value = state
    }

    /** A logged-out user is asked to log in: the login screen opens. */
    fun showLogin() {
        showBetState(BetState.USER_LOGGED_OUT)
        presenter.navigator.navigate(AccountCta.Login())
    }

    fun showIdle() {
        viewModel.betState.value = null
    }

    fun showInsufficientFunds(shortfall: String, fromBonus: Boolean) {
        viewModel.shortfall.value = FullJalvedorViewModel.Shortfall(shortfall, fromBonus)
    }

    /** A placement ended: taken, the bets-placed sheet lists the bets and the emptied betslip closes (it opens as a back-stack entry); refused or failed, it says so. */
    private fun onPlaced(taken: Boolean) {
        if (!taken) return showBetState(BetState.PLACE_BET_ERROR)
        showIdle()
        showBets()
        if (!isAdded) return
        PlacedBetsFragment().apply {
            viewModel = PlacedBetsViewModel(true, AnalyticsTracker("Betslip"))
            bets = presenter.dataProvider.lastPlaced.map(::placedItem)
        }.show(parentFragmentManager, "bets_placed")
        parentFragmentManager.popBackStack()
    }

    /** A placed bet as the bets-placed sheet lists it: its name, stake, each way and odds. */
    private fun placedItem(bet: Bet): BetsPlacedItem {
        val stake = getString(R.string.bet_placed_stake, String.format("%.2f", bet.stake))
        return if (bet is SingleBet) {
            BetsPlacedItem(bet.outcome.description, stake, "", "", bet.eachWay, bet.outcome.price.displayValue ?: bet.outcome.price.decimalValue.toString(), false, "")
        } else {
            (bet as MultipleBet).let { BetsPlacedItem(it.title, stake, "", "", it.eachWay, it.oddsFormatted ?: it.odds.toString(), false, "") }
        }
    }

    /** In-running bets are placed after a delay. */
    fun showPlacingBets(hasInRunningBet: Boolean) =
        showBetState(if (hasInRunningBet) BetState.PLACING_BET_DELAYED else BetState.PLACING_BET)

    /** The betslip's bet rows; a bet whose odds changed gets the row that strikes the offered odds through. */
    class BetsAdapter(private val bus: Bus) : RecyclerView.Adapter<JalvedorBetViewHolder>() {
        var items: List<JalvedorItem> = emptyList()

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = if (items[position].hasOddsChange) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JalvedorBetViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.jalvedor_bet_row, parent, false)
            return if (viewType == 1) OddsChangeBetViewHolder(row, bus) else JalvedorBetViewHolder(row, bus)
        }

        override fun onBindViewHolder(holder: JalvedorBetViewHolder, position: Int) {
            holder.setItem(items[position])
            holder.onBindView(items[position])
        }
    }
}
