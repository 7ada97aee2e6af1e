package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Where the casino screens do their work: [io] for requests, [ui] for what the screen shows. */
open class SchedulerProvider {
    open fun io(): Scheduler = Schedulers.io()

    open fun ui(): Scheduler = AndroidSchedulers.mainThread()

    /** The main thread: the same as [ui]. */
    open fun main(): Scheduler = ui()
}
