package app.profitandloss

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The screen's navigation: what it dispatches on [events] goes to whoever follows the stream. */
class ScreenNavigation {
    val events = Events()

    class Events {
        private val subject = PublishSubject.create<Any>()

        /** The dispatched events, as they come. */
        val stream: Observable<Any> = subject.hide()

        fun dispatch(event: Any) = subject.onNext(event)
    }
}
