package location

/** The platform (GPS) location source, as the location binding resolves it beside the fused one. */
class GpsLocationHolder
