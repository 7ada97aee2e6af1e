package com.evdavio.feature.velderio.ui.presenters.calrinex

import calrinex.PellaDexRowItem
import app.calrinex.CalrinexSearchInteractor
import calrinex.CalrinexFilterCourseGroupTitleRow
import calrinex.CalrinexFilterInfoRow
import calrinex.CalrinexFilterTogglesRow
import calrinex.CalrinexOddsRow
import calrinex.CalrinexRaceRow
import calrinex.CalrinexTimeformFooterRow
import com.evdavio.apiclient.data.models.sports.calrinex.filters.MeetingModel
import com.evdavio.core.bus.Bus
import filters.MeetingSelection
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import rows.BaseRow

/**
 * The race finder's filters: the info, toggles and odds rows, then each meeting's title and races from [interactor],
 * then the Timeform footer. The races picked in the meetings' rows (posted on [bus]) are the [filters].
 */
class CalriNexFiltersPresenter(private val interactor: CalrinexSearchInteractor, val bus: Bus) {

    interface View {
        fun showRows(rows: List<BaseRow>)
    }

    private val scope = MainScope()
    private var view: View? = null

    /** The meetings' race selections, by meeting id. */
    private val meetings = LinkedHashMap<Int, MeetingModel>()

    /** The event ids of the races picked, in meeting order. */
    val filters: LongArray
        get() = meetings.values.flatMap { meeting -> meeting.events.filter { it.selected }.map { it.eventId } }.toLongArray()

    fun attach(view: View) {
        this.view = view
        bus.register(this)
        scope.launch {
            val courses = try {
                interactor.meetings()
            } catch (e: Exception) {
                emptyList()
            }
            val rows = mutableListOf<BaseRow>(CalrinexFilterInfoRow(), CalrinexFilterTogglesRow(), PellaDexRowItem(), CalrinexOddsRow())
            for (course in courses) {
                val meeting = MeetingModel(course.events)
                meetings[course.id] = meeting
                rows += CalrinexFilterCourseGroupTitleRow(course.name)
                rows += CalrinexRaceRow(course.id, meeting)
            }
            rows += CalrinexTimeformFooterRow()
            this@CalriNexFiltersPresenter.view?.showRows(rows)
        }
    }

    fun detach() {
        view = null
        bus.unregister(this)
        scope.coroutineContext.cancelChildren()
    }

    /** A meeting's race selection changed (an emptied meeting comes as a meeting with no races). */
    @Subscribe
    fun onMeetingSelection(selection: MeetingSelection) {
        if (selection.position in meetings) meetings[selection.position] = selection.meeting
    }
}
