/*
 * Bridges the platform getCurrentLocation callback to a suspended coroutine, resuming it through
 * safeResume with the delivered fix.
 */
package location.provider

import android.location.Location
import android.os.Build
import androidx.annotation.RequiresApi
import extensions.safeResume
import kotlinx.coroutines.CancellableContinuation
import java.util.function.Consumer

/**
 * [Consumer] to consume single location update on Android 11 and upper.
 */
@RequiresApi(Build.VERSION_CODES.R)
internal class LocationConsumer(
    private val continuation: CancellableContinuation<Location?>
) : Consumer<Location?> {

    override fun accept(location: Location?) {
        // A null fix does not resume the continuation.
        if (location != null) {
            continuation.safeResume(location)
        }
    }
}
