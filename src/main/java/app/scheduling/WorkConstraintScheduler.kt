/*
 * Runs work specs only inside the app's default process. Due specs without constraints start at
 * once, due specs with trackable constraints start when a tracker reports them met, and specs not
 * yet due go to a delayed tracker. Each start arms a 90-minute execution timeout, and each stop or
 * completion disarms it. Completions arrive through onExecuted once the scheduler has registered
 * with the processor; they clear the started token, the constraint listener job and, unless a
 * reschedule follows, the backoff record. backoffAttempts and coroutineJobs are read and written
 * only under lock.
 */
package app.scheduling

import android.content.Context
import android.text.TextUtils
import androidx.annotation.NonNull
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.RunnableScheduler
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.WorkLauncher
import androidx.work.impl.background.greedy.DelayedWorkTracker
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.isDefaultProcess
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.Job
import java.util.HashMap
import java.util.HashSet
import kotlin.math.max

class WorkConstraintScheduler(
  @NonNull context: Context,
  @NonNull configuration: Configuration,
  @NonNull trackers: Trackers,
  @NonNull onExecutionListener: Processor,
  @NonNull workLauncher: WorkLauncher,
  @NonNull taskExecutor: TaskExecutor,
) : Scheduler, OnConstraintsStateChangedListener, ExecutionListener {
    val context: Context
    val taskExecutor: TaskExecutor
    val workLauncher: WorkLauncher

    /**
     * Null until the first schedule or cancel call, which sets it once from isDefaultProcess; when
     * it is false, both calls return early.
     */
    var allowed: Boolean? = null
    /**
     * Registers with the processor only once, so completions come back through
     * onExecuted.
     */
    var registered: Boolean = false
    val executionTimer: ExecutionTimeoutTimer
    val delayScheduler: DelayedWorkTracker?
    val constraintTracker: WorkConstraintsTracker
    val onExecutionListener: Processor
    val configuration: Configuration

    val startedTokens: StartStopTokens
    /**
     * Holds one constraint listener job per generational id; onExecuted cancels the job and
     * removes it.
     */
    val coroutineJobs: MutableMap<WorkGenerationalId, Job> = HashMap()

    /**
     * Stores the first-seen run count and time per generational id as the baseline for the extra
     * backoff. The entry is kept across reschedules and dropped only on a final completion.
     */
    val backoffAttempts = HashMap<WorkGenerationalId, WorkAttempt?>()
    val lock = Any()

    init {
        this.context = context
        this.startedTokens = StartStopTokens.create()
        val runnableScheduler: RunnableScheduler = configuration.runnableScheduler
        // The delayed tracker calls back into this scheduler's schedule once a spec's start time
        // arrives.
        this.delayScheduler = DelayedWorkTracker(this, runnableScheduler, configuration.clock)
        this.executionTimer = ExecutionTimeoutTimer(runnableScheduler, workLauncher)
        this.configuration = configuration
        this.constraintTracker = WorkConstraintsTracker(trackers)
        this.taskExecutor = taskExecutor
        this.onExecutionListener = onExecutionListener
        this.workLauncher = workLauncher
    }

    override fun schedule(vararg workSpecs: WorkSpec) {
        if (allowed == null) {
            allowed = isDefaultProcess(context, configuration)
        }
        if (!allowed!!) {
            Logger.get()
            return
        }

        if (!registered) {
            onExecutionListener.addExecutionListener(this)
            registered = true
        }
        // Due specs whose constraints can be tracked are collected here and
        // handed to the constraint tracker after the loop.
        val constrainedWorkSpecs: MutableSet<WorkSpec> = HashSet()
        val constrainedWorkSpecIds: MutableSet<String> = HashSet()
        for (workSpec in workSpecs) {
            // Skip specs that are already running.
            if (startedTokens.contains(workSpec!!.generationalId())) {
                continue
            }
            // Example: a spec first seen at time T with 2 attempts that now has 9 gives 9-2-5 = 2,
            // so nextRunTime is T + 60,000 ms; with 7 or fewer attempts it stays T.
            val nextRunTime: Long
            synchronized(lock) {
                val workSpecId: WorkGenerationalId = workSpec.generationalId()
                var attempt: WorkAttempt? = backoffAttempts.get(workSpecId)
                if (attempt == null) {
                    val runAttemptCount: Int = workSpec.runAttemptCount
                    attempt = WorkAttempt(
                        runAttemptCount,
                        System.currentTimeMillis()
                    )
                    backoffAttempts.put(workSpecId, attempt)
                }
                // Every run attempt beyond five since first seen pushes the start back by 30 seconds.
                nextRunTime = (
                        attempt!!.firstEnqueueTime
                                + 30000L * max(
                            workSpec!!.runAttemptCount - attempt!!.runAttemptCount - 5,
                            0
                        )
                    )
            }
            // The later of WorkManager's own next run time and the backoff time wins.
            val scheduledAt: Long = max(workSpec.calculateNextRunTime(), nextRunTime)
            val now: Long = System.currentTimeMillis()
            // Specs in any other state are skipped.
            if (workSpec.state === WorkInfo.State.ENQUEUED) {
                if (now < scheduledAt) {
                    // Not due yet: run it later through the delayed scheduler.
                    if (delayScheduler != null) {
                        delayScheduler.schedule(workSpec, scheduledAt)
                    }
                } else if (workSpec.hasConstraints()) {
                    val constraints: Constraints = workSpec.constraints
                    // Idle and content-URI constraints are not tracked here, so such specs are
                    // neither collected nor started.
                    if (constraints.requiresDeviceIdle()) {
                        Logger.get()
                        workSpec.toString()
                    } else if (!constraints.contentUriTriggers.isEmpty()) {
                        Logger.get()
                        workSpec.toString()
                    } else {
                        constrainedWorkSpecs.add(workSpec)
                        constrainedWorkSpecIds.add(workSpec.id)
                    }
                } else { // No constraints => start immediately.
                    // tokenFor creates the token that marks the spec as started, and the timeout
                    // is armed before launch so an overlong run is stopped after 90 minutes.
                    if (!startedTokens.contains(workSpec.generationalId())) {
                        Logger.get()
                        val workSpecToken: StartStopToken = startedTokens.tokenFor(workSpec.generationalId())
                        executionTimer.start(workSpecToken)
                        workLauncher.startWork(workSpecToken)
                    }
                }
            }
        }

        // Under lock, a generation that already has a live listener job gets no second one; the
        // tracker reports back through onConstraintsStateChanged on the task dispatcher.
        synchronized(lock) {
            if (!constrainedWorkSpecs.isEmpty()) {
                TextUtils.join(",", constrainedWorkSpecIds)
                Logger.get()
                for (workSpec in constrainedWorkSpecs) {
                    val workSpecId: WorkGenerationalId = workSpec.generationalId()
                    if (!coroutineJobs.containsKey(workSpecId)) {
                        val job: Job =
                            constraintTracker.listen(
                                workSpec,
                                taskExecutor.taskCoroutineDispatcher,
                                this
                            )

                        coroutineJobs.put(workSpecId, job)
                    }
                }
            }
        }
    }

    /**
     * Drops any pending delayed run, then cancels the timeout and stops work for each token
     * startedTokens returns for this id. Constraint jobs and backoff records are left in place.
     */
    override fun cancel(workSpecId: String) {
        if (allowed == null) {
            allowed = isDefaultProcess(context, configuration)
        }
        if (!allowed!!) {
            Logger.get()
            return
        }
        if (!registered) {
            onExecutionListener.addExecutionListener(this)
            registered = true
        }
        Logger.get()
        if (delayScheduler != null) {
            delayScheduler.unschedule(workSpecId)
        }
        val tokens: Iterable<StartStopToken> = startedTokens.remove(workSpecId)
        for (token in tokens) {
            executionTimer.cancel(token)
            workLauncher.stopWork(token)
        }
    }

    /**
     * Reports no cap on how many specs this scheduler can take at once.
     */
    override fun hasLimitedSchedulingSlots(): Boolean {
        return false
    }

    override fun onConstraintsStateChanged(
        workSpec: WorkSpec,
        state: ConstraintsState,
    ) {
        val id: WorkGenerationalId = workSpec.generationalId()
        // A met state starts the spec once; a repeated met report finds the existing token and
        // does nothing.
        if ((state is ConstraintsState.ConstraintsMet)) {
            if (!startedTokens.contains(id)) {
                Logger.get()
                id.toString()
                val token: StartStopToken = startedTokens.tokenFor(id)
                executionTimer.start(token)
                workLauncher.startWork(token)
            }
        } else {
            Logger.get()
            id.toString()
            // No token means the spec was never started or was already stopped, so there is
            // nothing to stop.
            val token: StartStopToken? = startedTokens.remove(id)
            if (token != null) {
                executionTimer.cancel(token)
                // Any state other than Constrained must be ConstraintsState.ConstraintsNotMet, because the
                // cast used to read the stop reason throws otherwise.
                workLauncher.stopWork(token, (state as ConstraintsState.ConstraintsNotMet).reason)
            }
        }
    }

    /**
     * Removing the token here is what lets a later schedule call or met report start the same
     * generation again.
     */
    override fun onExecuted(
        workSpecVId: WorkGenerationalId,
        needsReschedule: Boolean,
    ) {
        val token: StartStopToken? = startedTokens.remove(workSpecVId)
        if (token != null) {
            executionTimer.cancel(token)
        }

        val job: Job?
        synchronized(lock) {
            job = coroutineJobs.remove(workSpecVId)
        }
        if (job != null) {
            Logger.get()
            workSpecVId.toString()

            job.cancel(null)
        }

        // A run that will be retried keeps its record, so later attempts keep counting against the
        // first-seen baseline; a final outcome forgets it.
        if (!needsReschedule) {
            synchronized(lock) { backoffAttempts.remove(workSpecVId) }
        }
    }

    /**
     * Immutable snapshot of the run count and wall-clock time when a generation was first
     * scheduled.
     */
    class WorkAttempt {
        val runAttemptCount: Int
        val firstEnqueueTime: Long

        constructor(runAttemptCount: Int, firstEnqueueTime: Long) {
            this.runAttemptCount = runAttemptCount
            this.firstEnqueueTime = firstEnqueueTime
        }
    }

    companion object {
        init {
            Logger.tagWithPrefix("GreedyScheduler")
        }
    }
}
