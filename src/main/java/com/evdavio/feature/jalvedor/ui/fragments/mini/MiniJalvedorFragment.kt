package com.evdavio.feature.jalvedor.ui.fragments.mini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.jalvedor.mini.LineChangeCheckedListener
import binding.ViewBinding
import com.evdavio.apiclient.data.models.jalvedor.JalvedorAcceptPriceChangesTranslationData
import com.evdavio.core.bus.Bus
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

    /** The quick bet's presenter, handed in by the screen's injector before the view is made. */
    lateinit var jalvedorPresenter: JalvedorPresenter

    private val viewModel: MiniJalvedorViewModel by viewModels()

    private var currentBinding: MiniBetslipBinding? = null

    /** The presenter's action pipeline, run while the view exists. */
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

    fun getMiniJalvedorViewModel(): MiniJalvedorViewModel = viewModel

    /** The user's actions on this betslip, read by the presenter. */
    val actions: PublishSubject<JalvedorAction>
        get() = jalvedorPresenter.actions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MiniBetslipBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pipeline = jalvedorPresenter.results.subscribe()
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
}
