/*
 * Exercises the record-audio permission state on a Robolectric activity. Its status starts as
 * denied without rationale and changes only when the state is re-read: by a lifecycle observer on
 * the event it was given, or by the permission-result callback. The grant is made through
 * Robolectric's shadow application, so the state sees it only at those refresh points.
 */
package permissions

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordAudioPermissionStateTest {

    @Test
    fun aGrantSeenOnResumeTurnsTheStatusGranted() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = RecordAudioPermissionState(activity, activity)
        assertEquals(TrackerSerialize.Denied(shouldShowRationale = false), state.status)

        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The observer is tied to ON_RESUME, so the ON_PAUSE that follows must leave the old
        // denied status even though the grant is already in place.
        val observer = PermissionLifecycleObserver(Lifecycle.Event.ON_RESUME, state)
        observer.onStateChanged(activity, Lifecycle.Event.ON_PAUSE)
        assertEquals(TrackerSerialize.Denied(shouldShowRationale = false), state.status)
        observer.onStateChanged(activity, Lifecycle.Event.ON_RESUME)
        assertEquals(TrackerSerialize.Granted, state.status)
    }

    @Test
    fun thePermissionResultRefreshesTheStatusBeforeTheCallbackRuns() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = RecordAudioPermissionState(activity, activity)
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var seen: TrackerSerialize? = null

        // The callback reads the status at the moment it runs, so seeing Granted there proves the
        // state was refreshed before the callback was invoked.
        PermissionCallbackLambda(0, state) { seen = state.status }.invoke(true)

        assertEquals(TrackerSerialize.Granted, seen)
    }
}
