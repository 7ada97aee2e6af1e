package portal

/**
 * Plain class, so equality and hashing use object identity, not values.
 */
class TimeoutCredentials(val periodId: Long, val password: String) {
}
