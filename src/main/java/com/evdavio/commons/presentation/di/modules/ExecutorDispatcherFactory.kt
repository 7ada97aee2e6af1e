package com.evdavio.commons.presentation.di.modules

import execution.ExecutorScheduler
import java.util.concurrent.Executors
import app.di4.Factory
import scheduling.Scheduler

class ExecutorDispatcherFactory : Factory<Scheduler> {
    /**
     * Each call creates a new pool of 12 fixed threads, not a shared one.
     */
    override fun get(): Scheduler =
        ExecutorScheduler(Executors.newFixedThreadPool(12))
}
