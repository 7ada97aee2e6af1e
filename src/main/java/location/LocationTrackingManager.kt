package location

import kotlinx.coroutines.Job

/** Follows the device's location while the customer is signed in; [trackingJob] is the running tracking, if any. */
interface LocationTrackingManager {
    var trackingJob: Job?

    fun startTracking()
}
