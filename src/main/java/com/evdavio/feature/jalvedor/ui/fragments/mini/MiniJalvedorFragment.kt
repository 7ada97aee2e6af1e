package com.evdavio.feature.jalvedor.ui.fragments.mini

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import app.cashier.QuickDepositModel
import app.error.ErrorLevel
import app.jalvedor.mini.LineChangeCheckedListener
import app.ui.callbacks2.JalvedorCallbacks
import app.ui.color.ColorResolver
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.databinding.MiniBetslipQuickBetBinding
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.betbuilderoutcomelegs.ui.adapters.OutcomeLeg
import com.evdavio.feature.betbuilderoutcomelegs.ui.adapters.OutcomeLegsAdapter
import com.evdavio.feature.cashier.ui.views.fragments.QuickDepositDialog
import com.evdavio.feature.jalvedor.domain.data.models.MiniJalvedorState
import com.evdavio.feature.oddconverter.domain.OddConverter
import binding.ViewBinding
import com.evdavio.apiclient.data.models.jalvedor.JalvedorAcceptPriceChangesTranslationData
import com.evdavio.core.bus.Bus
import com.evdavio.feature.jalvedor.ui.di.components.JalvedorComponent
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import databinding.MiniBetslipBinding
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import jalvedor.action.JalvedorAction
import jalvedor.action.StakeChangeEvent
import kotlinx.coroutines.launch

/**
 * The quick (mini) betslip: the stake the user types for the one bet it is open on, and the panel
 * that holds it. What the user does goes to the [JalvedorPresenter] as [actions].
 */
class MiniJalvedorFragment : Fragment() {

    /** The quick bet's presenter: handed in before the fragment attaches, or else the betslip component's. */
    lateinit var jalvedorPresenter: JalvedorPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::jalvedorPresenter.isInitialized) jalvedorPresenter = JalvedorComponent.get().jalvedorPresenter()
    }

    private val viewModel: MiniJalvedorViewModel by viewModels()

    private var currentBinding: MiniBetslipBinding? = null

    /** The presenter's action pipeline, run while the view exists; the states it yields are drawn (JalvedorCallbacks 5). */
    private var pipeline: Disposable? = null

    /** The view's [MiniBetslipBinding]; only while the view exists. */
    @get:JvmName("requireBinding")
    val binding: ViewBinding
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    fun getBinding(): ViewBinding = binding

    /** The view (and so [binding]) must exist before the stake views are read. */
    fun ensureInitialized() {
        checkNotNull(currentBinding) { "No binding outside the view's lifetime" }
    }

    fun getPresenter(): JalvedorPresenter = jalvedorPresenter

    /** The texts of the dialog that turns on accepting line changes; empty ones fall back to the app's own. */
    var lineChangeConfirmation = JalvedorAcceptPriceChangesTranslationData()

    /** The footer's accept-line-changes switch's listener: switching it on asks first. */
    val checkedChangeListener: CompoundButton.OnCheckedChangeListener = LineChangeCheckedListener(this)

    /** The same listener under the name the quick bet's accept-line-change switch is given it by. */
    val lineChangeListener: CompoundButton.OnCheckedChangeListener
        get() = checkedChangeListener

    /** The signed-in account, whose currency the amounts are shown in. */
    val accountManager: AccountManagerProxy
        get() = jalvedorPresenter.accountManager

    /** Whether the quick betslip is open; a dismiss closes it. */
    var isOpen = false

    /** Hears whether a bet is being placed. */
    fun interface BetPlaceListener {
        fun onBetPlaceProgressChanged(inProgress: Boolean)
    }

    var betPlaceListener: BetPlaceListener? = null

    /** Once shown, the accept-price-change and accept-line-change rows stay shown. */
    var showAcceptPriceChange = false
    var showAcceptLineChange = false

    val outcomeLegsAdapter = OutcomeLegsAdapter<OutcomeLeg>()

    val oddConverter = OddConverter

    private val quickBet: MiniBetslipQuickBetBinding
        get() = (binding as MiniBetslipBinding).quickBet

    private var betPlaced = false

    fun isBetPlaced(): Boolean = betPlaced

    /** The place button's states: idle shows its text, placing its progress too, placed records whether the bet went. */
    fun showIdleState() {
        quickBet.placeBetMain.visibility = View.VISIBLE
        quickBet.placeBetProgress.visibility = View.GONE
    }

    fun showPlacingState() {
        quickBet.placeBetMain.visibility = View.VISIBLE
        quickBet.placeBetProgress.visibility = View.VISIBLE
    }

    fun showPlacedState(placed: Boolean) {
        betPlaced = placed
        quickBet.placeBetProgress.visibility = View.GONE
    }

    fun showProgress(show: Boolean) {
        quickBet.placeBetProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The warning's colours: a warning's or an error's. */
    fun setWarningType(level: ErrorLevel) {
        val error = level == ErrorLevel.ERROR
        val context = requireContext()
        quickBet.quickBetWarning.setBackgroundColor(
            ColorResolver.getColor(context, if (error) R.color.snackbar_error_background else R.color.snackbar_warning_background)
        )
        quickBet.quickBetWarning.setTextColor(
            ColorResolver.getColor(context, if (error) R.color.snackbar_error_text else R.color.snackbar_warning_text)
        )
    }

    fun showWarning(message: String) {
        quickBet.quickBetWarning.text = message
        quickBet.quickBetWarning.visibility = View.VISIBLE
    }

    /** Shows the accept-price-change switch on or off without firing its listener. */
    fun setPriceChangeAccepted(accepted: Boolean) {
        quickBet.acceptPriceChange.acceptSwitch.isChecked = accepted
    }

    /** The quick deposit, offered with the [amount] the bet is short of. */
    fun showQuickDepositDialog(amount: String) {
        QuickDepositDialog().apply { arguments = bundleOf(QuickDepositDialog.ARG_MODEL to QuickDepositModel(amount)) }
            .show(parentFragmentManager, QUICK_DEPOSIT_TAG)
    }

    fun getMiniJalvedorViewModel(): MiniJalvedorViewModel = viewModel

    /** The user's actions on this betslip, read by the presenter. */
    val actions: PublishSubject<JalvedorAction>
        get() = jalvedorPresenter.actions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MiniBetslipBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pipeline = jalvedorPresenter.results.subscribe { if (it is MiniJalvedorState) JalvedorCallbacks(this, 5)(it) }
        currentBinding?.footer?.settings?.toggle?.setOnCheckedChangeListener(checkedChangeListener)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.panelController.changes.collect(::showPanel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pipeline?.dispose()
        currentBinding = null
    }

    /** Taps on the quick betslip, such as the one that opens the full betslip. */
    val clickEvents: PublishSubject<Any> = PublishSubject.create()

    /** A tap on the quick betslip: it collapses, giving way to the full betslip. */
    fun onViewClicked() = setMiniExpanded(false)

    /** The quick betslip folds away. */
    fun collapse() = setMiniExpanded(false)

    /** The presenter's bus, on which the betslip's open state is posted. */
    fun getEventBus(): Bus = jalvedorPresenter.eventBus

    fun setMiniExpanded(expanded: Boolean) {
        val panel = viewModel.panelController
        if (expanded) panel.expand(0) else panel.collapse(0)
    }

    /** The stake box shows a new stake: the presenter gets it with the bet's each-way choice. */
    fun onStakeChanged() {
        val stake = (binding as MiniBetslipBinding).stakeSection.stakeText.currentStake
        actions.onNext(StakeChangeEvent(stake, jalvedorPresenter.selectedBet.isEachWayChecked))
    }

    private fun showPanel(change: PanelController.Change) {
        val panel = currentBinding?.stakeSection?.root ?: return
        panel.animate().cancel()
        if (change.expanded) {
            panel.visibility = View.VISIBLE
            panel.animate().alpha(1f).setDuration(change.durationMs.toLong())
        } else {
            panel.animate().alpha(0f).setDuration(change.durationMs.toLong())
                .withEndAction { panel.visibility = View.GONE }
        }
    }

    companion object {
        const val QUICK_DEPOSIT_TAG = "quick_deposit_dialog"
    }
}
