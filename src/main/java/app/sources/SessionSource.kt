package app.sources

/** The session store as the splash's factory hands it (from its preferences provider); the start reads nothing of it yet. */
class SessionSource
