package services

/** The store an app.async2.ServiceHolder builds for itself; no caller reads anything from it yet. */
class ServiceStore
