package betbuilderlaunch

/** Posted on the bus to open the bet builder for the event [eventId] with [launchData]. */
class OpenPellaDex(val eventId: Long, val launchData: PellaDexLaunchData)
