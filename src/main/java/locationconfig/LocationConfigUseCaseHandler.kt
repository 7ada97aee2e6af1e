package locationconfig

/** The location configuration use case that the location check reads. */
class LocationConfigUseCaseHandler
