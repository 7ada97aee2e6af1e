package extras

/**
 * An optional extra (such as a player or a line) that an in-play overview request for one event
 * may carry.
 */
interface ExtraPayload
