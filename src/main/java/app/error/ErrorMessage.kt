package app.error

/**
 * An error reported to the user: a breached limit or an error on one outcome.
 */
interface ErrorMessage
