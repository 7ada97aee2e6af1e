package app.scoreboard

import app.eventinfo.EventInfoDto
import com.evdavio.core.bus.Bus

/**
 * Base of the event-level scoreboard presenters: while a view is attached the presenter is
 * registered on the app bus, so its `@Subscribe` handlers receive the scoreboard's push events.
 */
abstract class ScoreboardPresenterBase<V>(private val eventBus: Bus) {

    var view: V? = null
        private set

    var eventInfo: EventInfoDto? = null
        private set

    fun attachView(view: V) {
        if (this.view == null) eventBus.register(this)
        this.view = view
    }

    fun detachView() {
        if (view != null) eventBus.unregister(this)
        view = null
    }

    open fun setEventInfo(eventInfoDto: EventInfoDto) {
        eventInfo = eventInfoDto
    }
}
