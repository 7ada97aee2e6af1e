package remote

/** The client of the app's server that the sync service talks through. */
class ApiClient
