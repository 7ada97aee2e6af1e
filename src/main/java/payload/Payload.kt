package payload

/** A value handed on as it is, checked only for its type. */
interface Payload
