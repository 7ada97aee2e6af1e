/*
 * Lifecycle observer that recomputes the RECORD_AUDIO status when the matching event arrives.
 */
package permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PermissionLifecycleObserver(
    val event: Lifecycle.Event?,
    val permissionState: RecordAudioPermissionState,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A null event never equals the delivered event, so with null the status is never
        // refreshed.
        if (event == this.event && permissionState.status != TrackerSerialize.Granted) {
            // Once the permission is granted, the status is no longer refreshed
            permissionState.statusState.value = permissionState.computeStatus()
        }
    }
}
