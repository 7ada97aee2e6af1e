package com.evdavio.feature.velderio.ui.presenters.calrinex

import app.jalvedor.messages.CalrinexOutcomeEvent
import betfinderdata.SelectRaceService
import betfinderui.RememberKeys
import com.evdavio.apiclient.data.models.sports.calrinex.RunnerModel
import com.evdavio.core.bus.Bus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * A race page of the race finder: race [eventId] (number [orderIndex] + 1 of the finder's races) with the runners
 * of [sortedSelectionIds], in that order. A picked runner goes to the betslip over [bus], once per [rememberKeys].
 */
class CalriNexSelectRacePresenter(
    private val bus: Bus,
    private val selectRaceService: SelectRaceService,
    val orderIndex: Int,
    val eventId: Long,
    private val sortedSelectionIds: LongArray,
    private val rememberKeys: RememberKeys,
) {
    /** Makes the presenter of one race page. */
    fun interface Factory {
        fun create(orderIndex: Int, eventId: Long, sortedSelectionIds: LongArray, rememberKeys: RememberKeys): CalriNexSelectRacePresenter
    }

    interface View {
        fun showRace(number: Int, name: String, runners: List<RunnerModel>, picked: Set<Long>)
        fun showError()
    }

    private val scope = MainScope()
    private var view: View? = null

    fun attach(view: View) {
        this.view = view
        scope.launch {
            val race = try {
                selectRaceService.race(eventId)
            } catch (e: Exception) {
                this@CalriNexSelectRacePresenter.view?.showError()
                return@launch
            }
            val byId = race.runners.associateBy { it.outcomeId }
            this@CalriNexSelectRacePresenter.view?.showRace(orderIndex + 1, race.name, sortedSelectionIds.toList().mapNotNull { byId[it] }, rememberKeys.picked)
        }
    }

    fun detach() {
        view = null
        scope.coroutineContext.cancelChildren()
    }

    /** Sends [runner] to the betslip, unless it was picked before. */
    fun pick(runner: RunnerModel) {
        if (rememberKeys.picked.add(runner.outcomeId)) {
            bus.post(CalrinexOutcomeEvent(runner.outcomeId.toString(), eventId.toString(), "Calrinex", runner.price))
        }
    }
}
