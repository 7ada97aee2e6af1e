/*
 * Composable that wires a PermissionLifecycleObserver to the current lifecycle for as long as it
 * stays in composition.
 */
package permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

// Refreshes the permission status each time the lifecycle reaches the given event
@Composable
fun RequestRecordAudioPermission(
    permissionState: RecordAudioPermissionState,
    event: Lifecycle.Event? = Lifecycle.Event.ON_RESUME,
) {
    val observer = remember(permissionState) {
        PermissionLifecycleObserver(event, permissionState)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // With lifecycle and observer as keys, a change to either disposes the old registration and
    // registers again.
    DisposableEffect(
        lifecycle,
        observer,
        LifecycleObserverEffect(lifecycle, observer),
    )
}
