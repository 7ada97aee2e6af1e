package sync

import remote.ApiClient

/** The service that syncs the app's data with the server through [client]. */
class SyncService(val client: ApiClient)
