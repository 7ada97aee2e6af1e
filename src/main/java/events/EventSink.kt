package events

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * Hands each event to the observers subscribed at the time.
 */
class EventSink<T> private constructor(private val subject: PublishSubject<T>) :
    Observable<T>(), Observer<T> by subject {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        @JvmStatic
        fun <T> create(): EventSink<T> = EventSink(PublishSubject.create())
    }
}
