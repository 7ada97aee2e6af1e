package com.evdavio.feature.velderio.ui.presenters.pelladex

import app.pelladex.ui.PellaDexScreenView
import app.pelladex.ui.PellaDexView
import app.selection.SelectionItem
import app.velderio.pelladex.LegUpdateTask
import app.velderio.pelladex.SelectionClickHandler
import betbuilderdeps.ComposeWidgets
import betbuilderdeps.FormComposable
import betbuilderdeps.JalveDorRepository
import betbuilderdeps.StateReducer
import callbacks.ApiCallback
import com.evdavio.apiclient.data.models.common.OutcomeBaseModel
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainMarketModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainModel
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import outcome.CreateOutcome
import rows.BaseRow
import rows.BetBuilderRow

/**
 * The bet builder of one event ([eventId]; [id] names the bet being built): the legs' option rows
 * it shows on [view], the options the user picked, and the option each leg holds. A signed-in
 * customer ([accountManager]) turns the picks into an outcome for the betslip through [createOutcome].
 */
class PellaDexPresenter(
    val accountManager: AccountManagerProxy,
    val createOutcome: CreateOutcome,
    val eventId: String,
    val id: String,
) {

    /** The form the screen's presenter factory builds it in: the outcome is created over [pellaDexService]. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        accountManager: AccountManagerProxy,
        pellaDexService: PellaDexService,
        composeWidgets: ComposeWidgets,
        jalveDorRepository: JalveDorRepository,
        formComposable: FormComposable,
        eventId: String,
        id: String,
        stateReducer: StateReducer,
    ) : this(accountManager, CreateOutcome(pellaDexService), eventId, id)

    /** Makes the presenter of one event ([eventId]) and bet ([id]). */
    fun interface Creator {
        fun create(eventId: String, id: String): PellaDexPresenter
    }

    /** One option of leg [legIndex] as the list shows it. */
    data class LegRow(val legIndex: Int, val item: SelectionItem) : BaseRow {
        /** The rows of one leg share its index as their id. */
        val rowId: Int get() = legIndex
    }

    /** The screen while it is shown. */
    var view: PellaDexView? = null

    /** The rows shown, in order. */
    var rows: List<LegRow> = emptyList()
        private set

    /** The ids of the options the user picked. */
    val selectedIds = LinkedHashSet<Long>()

    /** The option each leg holds, by leg index. */
    val legSelections = LinkedHashMap<Int, SelectionDomainModel>()

    /** Shows [rows] in place of the rows shown before. */
    fun setRows(rows: List<LegRow>) {
        this.rows = rows
        view?.showItems(rows)
    }

    /**
     * The rows of leg [index]: one for each of [options], [selectedIndex] the option shown picked,
     * each labelled [gameId]. A tap on a row picks its option for the leg and redraws with
     * [optionsMap]. [legRef], [partId], [isLastLeg] and [prevRef] (the options the leg offered
     * before) change nothing in the rows.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildRows(
        legRef: String?,
        partId: String?,
        gameId: String,
        options: List<SelectionDomainModel>,
        selectedIndex: Int,
        index: Int,
        optionsMap: Map<Int?, SelectionItem>?,
        isLastLeg: Boolean,
        prevRef: List<SelectionDomainModel>,
    ): List<LegRow> {
        val onClick = SelectionClickHandler(index, this, optionsMap)
        return options.mapIndexed { position, option ->
            val item = SelectionItem(position, option, position == selectedIndex, true, false, gameId) { onClick(it!!) }
            LegRow(index, item)
        }
    }

    /** Shows [rows] in place of the rows shown before, as [setRows]. */
    fun updateRows(rows: List<LegRow>) = setRows(rows)

    /**
     * The rows of leg [rowId] for [selections], each shown picked and labelled [title]; a tap
     * re-picks it for the leg. [titleLeft], [titleRight], [options], [highlighted] and [templates]
     * change nothing in the rows.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildSelectionRows(
        rowId: Int,
        title: String,
        titleLeft: String,
        titleRight: String,
        options: List<*>,
        highlighted: Boolean,
        templates: List<String>,
        selections: List<SelectionDomainModel>,
    ): List<LegRow> {
        val onClick = SelectionClickHandler(rowId, this, null)
        return selections.mapIndexed { position, selection ->
            LegRow(rowId, SelectionItem(position, selection, true, true, false, title) { onClick(it!!) })
        }
    }

    /** How many of the rows shown are picked. */
    fun countSelections(): Int = rows.count { it.item.isSelected }

    /** The options picked in [rows], in row order. */
    fun collectSelections(rows: List<LegRow>): List<SelectionDomainModel> = rows.filter { it.item.isSelected }.map { it.item.selection }

    /** The market of the leg added last; none before one. */
    var selectedMarket: PellaDexDomainMarketModel? = null

    /**
     * The summary: the screen shows [count] picks. [templates], [selections], [market] and the two
     * flags (no caller shows what they mean) change nothing on it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateSummary(
        count: Int,
        templates: List<String>,
        selections: List<SelectionDomainModel>,
        market: PellaDexDomainMarketModel?,
        flag1: Boolean,
        flag2: Boolean,
    ) {
        (view as? PellaDexScreenView)?.updateSelectionCount(count)
    }

    /** Picks [selection], or unpicks it when it was picked. */
    fun toggleSelection(selection: SelectionDomainModel) {
        if (!selectedIds.remove(selection.id)) selectedIds.add(selection.id)
    }

    /** Leg [index] now holds [selection]. */
    fun updateLegSelection(selection: SelectionDomainModel, index: Int) {
        legSelections[index] = selection
    }

    /**
     * Shows the rows again, each marked picked when its option is. The rows keep the taps they
     * were built with, so [optionsMap] (the legs' items that the tap came through) changes none.
     */
    @Suppress("UNUSED_PARAMETER")
    fun refresh(optionsMap: Map<Int?, SelectionItem>?) {
        setRows(rows.map { row -> row.copy(item = row.item.copy(isSelected = row.item.selection.id in selectedIds)) })
    }

    /** The legs shown, by index, in the order of their rows. */
    fun legs(): List<Int> = rows.map { it.legIndex }.distinct()

    /**
     * Adds leg [legIndex] after the legs shown: a row for each of [components] under [market]'s
     * name, its default option picked for the leg. With [scrollToLeg] the list scrolls to it.
     */
    fun addLeg(
        legIndex: Int,
        optionsMap: Map<Int?, SelectionItem>?,
        components: List<SelectionDomainModel>,
        market: PellaDexDomainMarketModel,
        isLastLeg: Boolean,
        scrollToLeg: Boolean,
    ) {
        selectedMarket = market
        val selectedIndex = components.indexOfFirst { it.default }
        if (selectedIndex >= 0) {
            selectedIds.add(components[selectedIndex].id)
            updateLegSelection(components[selectedIndex], legIndex)
        }
        setRows(rows + buildRows(null, null, market.name, components, selectedIndex, legIndex, optionsMap, isLastLeg, emptyList()))
        if (scrollToLeg) (view as? PellaDexScreenView)?.scrollToLeg(legIndex)
    }

    /** The price of the outcome made for the picks; empty before one. */
    var price: String = ""

    /** The odds quoted for the bet, by index; [oddsIndex] is the index of the bet's own quote. */
    val odds = LinkedHashMap<Int, String>()
    var oddsIndex: Int = 0

    /** Odds [index] is now [newOdd] and the screen shows the prices again; [isManualOdd] changes neither. */
    @Suppress("UNUSED_PARAMETER")
    fun updateOdds(index: Int, newOdd: String, isManualOdd: Boolean) {
        odds[index] = newOdd
        (view as? PellaDexScreenView)?.refreshPrices()
    }

    /** The close button: the bet builder's screen goes back. */
    fun onCloseClicked() {
        (view as? PellaDexScreenView)?.navigateBack()
    }

    /** The bet as the server sent it; set once it has loaded. */
    lateinit var pellaDexData: PellaDexDomainModel

    /** The bet's load while it runs. */
    private var load: ApiCallback<PellaDexDomainModel>? = null

    /** Loads the bet ([eventId], [id]) from [service] and shows it; a failed load shows the error state. */
    fun load(service: PellaDexService) {
        (view as? PellaDexScreenView)?.showLoading()
        load?.dispose()
        load = LoadObserver().also { service.pellaDex(eventId, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it) }
    }

    /** Stops a load that runs. */
    fun dispose() {
        load?.dispose()
    }

    /**
     * Shows the bet: its description as the title, the tutorial when the server sends one, each leg's
     * market with its options as a selection, and the legs of its outcome in turn (LegUpdateTask), each
     * with its default option picked. Before an outcome is made the bet's own legs stand in for it
     * (ParseAdapter's defaults rule). A bet with no legs shows the empty state.
     */
    fun show(model: PellaDexDomainModel) {
        pellaDexData = model.copy(data = model.data.copy(outcome = model.data.outcome.ifEmpty { model.data.legs }))
        val data = pellaDexData.data
        val screen = view as? PellaDexScreenView
        screen?.showTitle(data.description)
        model.tutorial?.let { screen?.showTutorial(it) }
        val markets = data.markets.flatMap { it.sons.ifEmpty { listOf(it) } }
        view?.showSelections(data.legs.map { leg -> BetBuilderRow(markets.find { it.id == leg.marketId } ?: PellaDexDomainMarketModel(), leg.components) })
        if (data.outcome.isEmpty()) screen?.showEmptyState() else screen?.hideEmptyState()
        data.outcome.forEachIndexed { index, leg -> LegUpdateTask(this, null, leg, data, index).run() }
    }

    /** A loaded bet is shown; a refusal or no answer shows the error state. */
    private inner class LoadObserver : ApiCallback<PellaDexDomainModel>() {
        override fun onSuccess(model: PellaDexDomainModel) {
            (view as? PellaDexScreenView)?.hideLoading()
            show(model)
        }

        override fun onApiError(bvApiException: BvApiException) = showError()

        override fun onNetworkError(networkConnectionException: NetworkConnectionException) = showError()
    }

    /** An outcome already made for the picks: the next ask hands it to the betslip once. */
    var pendingOutcome: OutcomeBaseModel? = null

    fun hasPellaDexData(): Boolean = ::pellaDexData.isInitialized

    /** The picked options in leg order: what the outcome is made of. */
    fun buildOddRequest(): List<Long> = legSelections.toSortedMap().values.map { it.id }

    /** The betslip gets [outcome], under the bet's description. */
    fun addToJalvedor(outcome: OutcomeBaseModel) {
        (view as? PellaDexScreenView)?.addOutcome(outcome, pellaDexData.data.description)
    }

    /** A made outcome goes to the betslip; a refusal or no answer shows the error state. */
    inner class OutcomeObserver : ApiCallback<OutcomeBaseModel>() {
        override fun onSuccess(outcome: OutcomeBaseModel) {
            (view as? PellaDexScreenView)?.hideLoading()
            addToJalvedor(outcome)
        }

        override fun onApiError(bvApiException: BvApiException) = showError()

        override fun onNetworkError(networkConnectionException: NetworkConnectionException) = showError()
    }

    /** A refusal or no answer ends the loading and shows the error state. */
    private fun showError() {
        (view as? PellaDexScreenView)?.hideLoading()
        (view as? PellaDexScreenView)?.showErrorState()
    }
}
