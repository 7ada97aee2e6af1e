/*
 * Each get call builds a new RxJava Scheduler over its own fixed pool of 12 threads, with
 * non-interruptible workers.
 */
package com.evdavio.commons.presentation.di.modules

import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executors
import app.di4.Factory
import io.reactivex.Scheduler

class ExecutorDispatcherFactory : Factory<Scheduler> {
    override fun get(): Scheduler =
        ExecutorScheduler(Executors.newFixedThreadPool(12), false)
}
