/*
 * Wraps a RecordingDelegate when recomposition scopes are scheduled. Scopes the delegate ignores,
 * or cannot schedule because it is not FlagComposables, are appended to the pending list and
 * reported as scheduled.
 */
package app.recompose

import androidx.compose.runtime.RecomposeScopeImpl
import app.compose.state.FlagComposables
import app.compose.state.PendingScopeList
import app.compose.state.RecordingDelegate
import app.compose.state.ScheduleResult

class DeferredScopeRecorder(
    val delegate: RecordingDelegate,
    val pending: PendingScopeList
) : FlagComposables {
    override fun schedule(
        scope: RecomposeScopeImpl,
        instance: Any?
    ): ScheduleResult {
        // Let the delegate handle the scope first
        val result = when (val r = delegate as? FlagComposables) {
            null -> null
            else -> r.schedule(scope, instance)
        } ?: ScheduleResult.IGNORED
        if (result == ScheduleResult.IGNORED) {
            // Keep the scope so it can be handled later
            pending.scopes = pending.scopes + (scope to instance)
            return ScheduleResult.SCHEDULED
        }
        return result
    }

    override fun onApplied(value: Any) {
    }

    override fun onDispose() {
    }
}
