package meetings

/** One tab of a meeting row: the meeting it picks. */
class MeetingTab(val meetingId: Long)
