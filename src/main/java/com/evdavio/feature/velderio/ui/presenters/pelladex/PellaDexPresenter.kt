package com.evdavio.feature.velderio.ui.presenters.pelladex

import app.pelladex.ui.PellaDexScreenView
import app.pelladex.ui.PellaDexView
import app.selection.SelectionItem
import app.velderio.pelladex.SelectionClickHandler
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import rows.BaseRow

/**
 * The bet builder of one event ([eventId]; [id] names the bet being built): the legs' option rows
 * it shows on [view], the options the user picked, and the option each leg holds.
 */
class PellaDexPresenter(val eventId: String, val id: String) {

    /** One option of leg [legIndex] as the list shows it. */
    data class LegRow(val legIndex: Int, val item: SelectionItem) : BaseRow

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

    /** The close button: the bet builder's screen goes back. */
    fun onCloseClicked() {
        (view as? PellaDexScreenView)?.navigateBack()
    }
}
