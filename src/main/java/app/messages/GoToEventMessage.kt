/*
 * Navigation data for one event: ids, description, live and virtual flags, and uri.
 */
package app.messages

data class GoToEventMessage(
    val sportId: Long,
    val meetingId: Long,
    val eventId: Long,
    val eventDescription: String,
    val isLiveEvent: Boolean,
    val isVirtualESportEvent: Boolean,
    val uri: String,
)
