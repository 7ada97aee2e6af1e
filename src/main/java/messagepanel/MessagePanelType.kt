package messagepanel

/** The kind of alert the event-level screen shows in its message panel. */
class MessagePanelType
