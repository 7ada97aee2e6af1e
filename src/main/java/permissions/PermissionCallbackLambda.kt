/*
 * Wraps a one-argument callback and, before calling it, updates state picked by lambdaIndex.
 */
package permissions

import androidx.compose.runtime.MutableState
import statevalues.StateValue

// The index selects which function body runs.
class PermissionCallbackLambda(
    val lambdaIndex: Int,
    val target: Any?,
    val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (lambdaIndex) {
            0 -> {
                val isGranted = argument as Boolean
                val permissionState = target as RecordAudioPermissionState
                // Update status so that the rationale flag is recalculated
                permissionState.statusState.value = permissionState.computeStatus()
                // The callback receives the granted flag only after statusState holds the fresh
                // status.
                callback(isGranted)
            }
            else -> {
                // Other indices store the StateValue in the MutableState first, so the callback
                // sees the state already set.
                val value = argument as StateValue
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<StateValue>).value = value
                callback(value)
            }
        }
        return Unit
    }
}
