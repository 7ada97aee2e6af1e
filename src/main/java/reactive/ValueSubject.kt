package reactive

import io.reactivex.subjects.BehaviorSubject

/** A stream of the registration screen's data that hands its latest value to each new observer. */
typealias ValueSubject<T> = BehaviorSubject<T>
