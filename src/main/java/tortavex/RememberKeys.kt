package tortavex

/** The keys a history view model is built with; no caller reads a member of it yet. */
class RememberKeys
