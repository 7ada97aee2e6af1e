package app.mvi

import io.reactivex.Observable

/** Filters of the screens' intent streams. */
object ObservableFilters {

    /** The items of [source] that are not of [type] (the counterpart of Observable.ofType). */
    fun <T : Any> notOfType(source: Observable<T>, type: Class<*>): Observable<T> = source.filter { !type.isInstance(it) }
}
