package location.repository

/** The location the REST API's location service reports. */
interface LocationRepository : LocationStatusRepository
