package app.location.services

/** Checks the device's location services, as the app's DI builds it; no file calls a member of it yet. */
class LocationServicesChecker
