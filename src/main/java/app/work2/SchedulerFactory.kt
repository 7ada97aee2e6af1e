/*
 * Builds the WorkManager scheduler list. It holds a SystemJobScheduler backed by the database and
 * a GreedyScheduler that shares the given processor, trackers and task executor. Before building
 * the list, it enables the SystemJobService component in the package manager.
 */
package app.work2

import androidx.work.impl.Scheduler
import androidx.work.impl.background.greedy.GreedyScheduler
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.PackageManagerHelper
import android.content.Context
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor

object SchedulerFactory {

    @JvmStatic
    operator fun invoke(
        context: Context,
        configuration: Configuration,
        taskExecutor: TaskExecutor,
        database: WorkDatabase,
        trackers: Trackers,
        processor: Processor,
    ): List<Scheduler> {
        val backgroundScheduler = Logger.tagWithPrefix("Schedulers")
        val systemJobRequest = SystemJobScheduler(context, database, configuration)
        // Passing true enables SystemJobService, so the system can start the service for jobs that
        // SystemJobScheduler schedules.
        PackageManagerHelper.setComponentEnabled(context, SystemJobService::class.java, true)
        Logger.get()
        // Returns the system job scheduler first, then GreedyScheduler, which runs work through a
        // WorkLauncher that shares this processor and executor.
        return listOf(
            systemJobRequest,
            GreedyScheduler(
                context,
                configuration,
                trackers,
                processor,
                WorkLauncher(
                    processor,
                    taskExecutor
                ),
                taskExecutor
            )
        )
    }
}
