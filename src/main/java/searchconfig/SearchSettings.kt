package searchconfig

/** The search's settings, as di/providers/ResourceFactory's last id builds them from the search dependencies. No built code reads them yet. */
class SearchSettings
