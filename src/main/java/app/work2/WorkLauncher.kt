package app.work2

import O4.J_2
import O4.x_2
import X4.u_2
import X4.v_2
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class WorkLauncher(
    @JvmField val processor: Processor,
    @JvmField val workTaskExecutor: TaskExecutor
) : J_2 {

    override fun d(workSpecId: x_2, runtimeExtras: WorkerParameters.a_2?) {
        // Starting and stopping both run on the task thread, not on the caller's thread.
        workTaskExecutor.executeOnTaskThread(u_2(processor, workSpecId, runtimeExtras))
    }

    override fun c(workSpecId: x_2, reason: Int) {
        workTaskExecutor.executeOnTaskThread(v_2(processor, workSpecId, false, reason))
    }
}
