/*
 * Lets a coroutine wait for a Play services Task; a task that is already complete is resolved
 * without suspending.
 */
package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 等待该任务的完成（挂起），并在完成时继续（返回结果），如果失败则抛出异常。如果等待的协同任务被取消（挂起时），会得到一个 CancellationException。
 */
suspend fun <T> Task<T>.await(): T? =
    if (isComplete) {
        // The exception is checked before cancellation, so a failed task rethrows its own error.
        val e = exception
        when {
            e != null -> throw e
            isCanceled -> throw CancellationException("Task $this was cancelled normally.")
            else -> @Suppress("UNCHECKED_CAST") (result as T)
        }
    } else {
        // The listener runs on DirectExecutor, so the continuation resumes on whatever thread
        // completes the task.
        suspendCancellableCoroutine { cont ->
            val listener = TaskCompletionListener(0)
            listener.target = cont
            @Suppress("UNCHECKED_CAST")
            addOnCompleteListener(DirectExecutor, listener as OnCompleteListener<T>)
        }
    }
