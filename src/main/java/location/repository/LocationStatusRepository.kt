package location.repository

/** Where the device's location status comes from; the location repository is one. */
interface LocationStatusRepository
