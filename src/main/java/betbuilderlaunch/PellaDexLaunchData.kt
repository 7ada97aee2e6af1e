package betbuilderlaunch

import pelladex.PellaDexSource

/** What the bet builder opens with: the event and its sport, where it was opened from, and the event's name. */
class PellaDexLaunchData(
    val eventId: String,
    val sportId: String,
    val source: PellaDexSource,
    val eventName: String,
)
