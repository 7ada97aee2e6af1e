package app.network

/**
 * Retrofit service of the app's REST API for the casino lobby. No file calls one of its endpoints
 * yet; it is handed to [app.remote.RemoteCasinoRepository].
 */
interface RemoteApiService
