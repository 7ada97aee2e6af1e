package app.jalvedor.messages

/** A bet row's odds changed while its stake box was active. */
class OddsChangeEvent
