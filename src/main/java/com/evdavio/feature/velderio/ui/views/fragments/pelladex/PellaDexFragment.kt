package com.evdavio.feature.velderio.ui.views.fragments.pelladex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.init.AppContext
import app.pelladex.ui.ActionClickListener
import app.pelladex.ui.MixedActionClickListener
import app.pelladex.ui.PellaDexScreenView
import app.jalvedor.messages.CalrinexOutcomeEvent
import com.evdavio.apiclient.data.models.common.OutcomeBaseModel
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.databinding.PellaDexBinding
import com.evdavio.core.api.API
import com.evdavio.core.bus.Bus
import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.oddconverter.domain.OddConverter
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.feature.velderio.domain.models.pelladex.TutorialModel
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter
import coreproviders.AccountManagerProxyFactory
import outcome.CreateOutcome
import rows.BaseRow
import rows.BetBuilderRow

/**
 * The bet builder screen: the list of the bet's legs over the options, driven by [presenter].
 * The legs list wraps its legs up to [maxLegs]; with more it keeps the height of [legSpacing].
 * Above them the bet's title, its tutorial and its markets' options; a tap on an option picks it
 * for its leg, and the build button makes the bet's outcome for the betslip.
 */
class PellaDexFragment : Fragment(), PellaDexScreenView {

    /** The bet builder's presenter, handed in by the screen's injector before the view is made. */
    lateinit var presenter: PellaDexPresenter

    private var currentBinding: PellaDexBinding? = null

    /** The view's binding; only while the view exists. */
    val binding: PellaDexBinding
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    /** How many legs the legs list shows before it stops growing. */
    val maxLegs: Lazy<Int> = lazy { resources.getInteger(R.integer.pelladex_max_visible_legs) }

    /** The legs list's height once it holds [maxLegs] legs or more. */
    val legSpacing: Lazy<Float> = lazy { resources.getDimension(R.dimen.pelladex_legs_max_height) }

    /** The legs that hold an option, in leg order. */
    val selectedLegs: List<SelectionDomainModel>
        get() = presenter.legSelections.toSortedMap().values.toList()

    private val service by lazy { API.retrofit.create(PellaDexService::class.java) }
    private val selections = ArrayList<BetBuilderRow>()
    private val items = TextRows()
    private val selectionRows = TextRows()
    private val legs = TextRows()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PellaDexBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    /** Without an injected presenter the screen makes its own for the event and bet in its arguments. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::presenter.isInitialized) {
            val accountManager = AccountManagerProxyFactory.provideAccountManagerProxy((requireActivity().application as AppContext).getDeps().accountModule)
            presenter = PellaDexPresenter(accountManager, CreateOutcome(service), requireArguments().getString(ARG_EVENT_ID)!!, requireArguments().getString(ARG_ID)!!)
        }
        binding.pellaDexItemsRecyclerview.setUp(items)
        binding.pellaDexSelectionsRecyclerview.setUp(selectionRows)
        binding.pellaDexLegsRecyclerview.setUp(legs)
        binding.pellaDexClose.setOnClickListener(ActionClickListener(this, 0))
        binding.pellaDexBuild.setOnClickListener(MixedActionClickListener(this, 0))
        presenter.view = this
        presenter.load(service)
    }

    override fun onDestroyView() {
        presenter.dispose()
        presenter.view = null
        super.onDestroyView()
        currentBinding = null
    }

    /** Brings leg [index] into the legs list. */
    fun scrollLegsTo(index: Int) {
        binding.pellaDexLegsRecyclerview.scrollToPosition(index)
    }

    private fun RecyclerView.setUp(rows: TextRows) {
        layoutManager = LinearLayoutManager(context)
        adapter = rows
    }

    /** The option rows; each redraw also shows the legs as they now stand. */
    override fun showItems(items: List<BaseRow>) {
        this.items.show(items.map { row ->
            val item = (row as PellaDexPresenter.LegRow).item
            Triple("${item.label}: ${item.selection.title}", item.isSelected) { item.onClick(item) }
        })
        showLegs(0, maxLegs.value, selectedLegs)
        updateSelectionCount(selectedLegs.size)
        enableBuildButton()
    }

    override fun addSelection(builderRow: BetBuilderRow) = showSelections(selections + builderRow)

    override fun replaceSelection(index: Int, selectionRow: BetBuilderRow) = showSelections(selections.toMutableList().apply { set(index, selectionRow) })

    override fun getSelectionList(): ArrayList<BetBuilderRow> = selections

    override fun clearSelections() = showSelections(emptyList())

    /** Each market with the options it offers. */
    override fun showSelections(selections: List<BetBuilderRow>) {
        val shown = selections.toList()
        this.selections.clear()
        this.selections.addAll(shown)
        selectionRows.show(shown.map { Triple("${it.model.name}: ${it.selections.joinToString { option -> option.title }}", false, null) })
    }

    override fun removeSelection(position: Int) = showSelections(selections.filterIndexed { index, _ -> index != position })

    /** The legs' picks, one row each. */
    override fun showLegs(minLegs: Int, maxLegs: Int, legs: List<*>) {
        this.legs.show(legs.map { Triple((it as SelectionDomainModel).title, true, null) })
        val height = if (legs.size < maxLegs) ViewGroup.LayoutParams.WRAP_CONTENT else legSpacing.value.toInt()
        binding.pellaDexLegsRecyclerview.layoutParams = binding.pellaDexLegsRecyclerview.layoutParams.apply { this.height = height }
    }

    override fun showTitle(market: String) {
        binding.pellaDexTitle.text = market
    }

    override fun showSubtitle(subtitle: String) {
        binding.pellaDexSubtitle.text = subtitle
    }

    /** The tutorial shows over the bet builder, once. */
    override fun showTutorial(tutorialModel: TutorialModel) {
        if (childFragmentManager.findFragmentByTag(PellaDexTutorialDialog.TAG) == null) PellaDexTutorialDialog.newInstance(tutorialModel).show(childFragmentManager, PellaDexTutorialDialog.TAG)
    }

    override fun showWarning(text: String, iconLeft: Boolean, isRed: Boolean) = with(binding.pellaDexWarning) {
        this.text = text
        setTextColor(if (isRed) RED else resources.getColor(R.color.pelladex_selection_text, null))
        visibility = View.VISIBLE
    }

    override fun dismissTutorial() {
        (childFragmentManager.findFragmentByTag(PellaDexTutorialDialog.TAG) as? PellaDexTutorialDialog)?.dismiss()
    }

    override fun resetSlip() {
        binding.pellaDexWarning.visibility = View.GONE
    }

    override fun enableBuildButton() {
        binding.pellaDexBuild.isEnabled = selectedLegs.isNotEmpty()
    }

    override fun showLoading() {
        binding.pellaDexLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.pellaDexLoading.visibility = View.GONE
    }

    override fun showErrorState() {
        binding.pellaDexError.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        binding.pellaDexEmpty.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        binding.pellaDexEmpty.visibility = View.GONE
    }

    override fun updateSelectionCount(sum: Int) {
        binding.pellaDexCount.text = getString(R.string.pelladex_legs_count, sum)
    }

    override fun showClearConfirmation() = clearSelections()

    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    override fun showBuildingProgress() = showWarning(getString(R.string.pelladex_building), false, false)

    override fun hideProgress() = resetSlip()

    override fun showBuildStarted() = showWarning(getString(R.string.pelladex_build_started), false, false)

    /** The odds as the integer and fraction parts the server sent, over the legs picked. */
    override fun showPellaDexSummary(
        selectionOddsInteger: String,
        selectionOddsFraction: String,
        priceModelOddsInteger: String,
        selections: List<List<SelectionDomainModel>>,
        itemsSize: Int,
        displayMaxLegCount: Int,
        displayMultiSelectedSuspendIcon: Boolean,
        totalOutcomesCount: Int,
    ) {
        showSubtitle("$selectionOddsInteger$selectionOddsFraction")
        showLegs(0, displayMaxLegCount, selections.flatten())
    }

    override fun scrollToLeg(row: Int) = scrollLegsTo(row)

    override fun refreshPrices() = showSubtitle(presenter.odds[presenter.oddsIndex].orEmpty())

    /**
     * The outcome made for the picks goes on the betslip as a single (over the app's bus, as an in-play pick does),
     * at the bet builder's price and under [eventName]; a price that is no number or fraction counts as 0.0.
     */
    override fun addOutcome(outcome: OutcomeBaseModel, eventName: String) {
        val price = presenter.price
        val decimal = price.toDoubleOrNull() ?: OddConverter.fractionToDecimal(price) ?: 0.0
        val bet = SingleBet(BetOutcome(outcome.id, eventName, OddsPrice(decimal, price)), false)
        Bus.getInstance().post(CalrinexOutcomeEvent(bet, presenter.eventId, "PellaDex", price))
        showBuildStarted()
    }

    override fun highlightSelection(index: Int) {
        binding.pellaDexItemsRecyclerview.scrollToPosition(index)
    }

    override fun showErrorMessage(message: String) = showWarning(message, false, true)

    /** Rows of text, a picked one on the highlighted background; a row with a tap runs it. */
    private class TextRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows: List<Triple<String, Boolean, (() -> Any?)?>> = emptyList()

        fun show(rows: List<Triple<String, Boolean, (() -> Any?)?>>) {
            this.rows = rows
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextColor(resources.getColor(R.color.pelladex_selection_text, null))
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView as TextView) {
            val (text, picked, onClick) = rows[position]
            this.text = text
            setBackgroundResource(if (picked) R.color.pelladex_row_highlighted else R.color.pelladex_row_background)
            setOnClickListener(onClick?.let { { _: View -> it() } })
        }
    }

    companion object {
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_ID = "id"
        private const val RED = 0xFFE53935.toInt()

        /** The bet builder of the event [eventId] for the bet [id]. */
        fun newInstance(eventId: String, id: String) = PellaDexFragment().apply { arguments = bundleOf(ARG_EVENT_ID to eventId, ARG_ID to id) }
    }
}
