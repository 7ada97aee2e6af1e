package portal

/** The safer-gambling portal's data (the time-out repository serves it). */
interface PortalRepository
