package limitsdata

/** The customer's limits and time-outs, as the limits use cases read them. */
interface LimitsRepository
