package breachedlimits

/** The limits the customer has breached, as the breached-limits dialog reads them. */
class BreachedLimitsRepository
