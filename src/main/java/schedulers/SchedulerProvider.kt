package schedulers

/** The casino processors' name for [app.schedulers.SchedulerProvider]. */
typealias SchedulerProvider = app.schedulers.SchedulerProvider
