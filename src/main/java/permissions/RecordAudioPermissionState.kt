package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.core.app.ActivityCompat

// Holds and manages the status of the RECORD_AUDIO permission
class RecordAudioPermissionState(
    val context: Context,
    val activity: Activity,
) : PermissionStatusSource {

    /**
     * It is initialised by computeStatus when the state is constructed, and later refreshed only
     * by assignment.
     */
    val statusState: MutableState<TrackerSerialize> =
        mutableStateOf(computeStatus(), structuralEqualityPolicy())

    override val status: TrackerSerialize
        get() = statusState.value

    // Checks if permission is granted or not and, if not, whether a rationale should be shown
    fun computeStatus(): TrackerSerialize {
        return if (PermissionUtils.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            TrackerSerialize.Granted
        } else {
            // Android also reports false before the first request and after further prompts are
            // blocked. So false alone cannot tell those cases apart.
            TrackerSerialize.Denied(
                shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.RECORD_AUDIO
                )
            )
        }
    }
}
