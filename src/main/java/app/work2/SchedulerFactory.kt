package app.work2

import O4.t_2
import O4.w_2
import X4.q_2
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
    ): List<t_2> {
        val backgroundScheduler = w_2.a
        val systemJobRequest = R4.c_2(context, database, configuration)
        q_2.a(context, SystemJobService::class.java, true)
        Logger.get()
        // Returns the system job scheduler first, then P4.c_2. P4.c_2 runs work through a
        // WorkLauncher that shares this processor and executor.
        return listOf(
            systemJobRequest,
            P4.c_2(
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
