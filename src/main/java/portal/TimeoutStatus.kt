package portal

/**
 * Data-class snapshot where periodId may be null; equality compares all four fields.
 */
data class TimeoutStatus(val periodId: Long?, val active: Boolean, val pendingConfirmation: Boolean, val timeRemaining: Long) {
}
