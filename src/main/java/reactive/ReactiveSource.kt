package reactive

/** Makes the untyped Rx streams ([Observable]) the Kotlin callers hand on. */
object ReactiveSource {
    /** A stream that fails with [error] at once. */
    fun error(error: Throwable): Observable = io.reactivex.Observable.error(error)
}
