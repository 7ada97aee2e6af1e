/*
 * Runs each submitted command right away on the calling thread, without queueing.
 */
package tasks

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
