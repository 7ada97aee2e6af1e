package reactive

/** RxJava 2's Observable under the name the Kotlin callers import; they use it untyped, as a stream of any values. */
typealias Observable = io.reactivex.Observable<Any>
