/*
 * Implements WorkManager's WorkLauncher by posting each start or stop request for a token to the
 * task executor's thread, where the processor handles it.
 */
package app.work2

import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.StopWorkRunnable
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class WorkLauncher(
    @JvmField val processor: Processor,
    @JvmField val workTaskExecutor: TaskExecutor
) : androidx.work.impl.WorkLauncher {

    override fun startWork(workSpecId: StartStopToken, runtimeExtras: WorkerParameters.RuntimeExtras?) {
        workTaskExecutor.executeOnTaskThread { processor.startWork(workSpecId, runtimeExtras) }
    }

    override fun stopWork(workSpecId: StartStopToken, reason: Int) {
        // The false flag and the reason go unchanged into StopWorkRunnable, which calls the
        // processor when the executor runs it.
        workTaskExecutor.executeOnTaskThread(StopWorkRunnable(processor, workSpecId, false, reason))
    }
}
