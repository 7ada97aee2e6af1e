package app.env

import com.evdavio.core.api.Config

/** The server environment the app talks to: its REST base URL, from the app's setting. */
class Environment(val baseUrl: String = Config.apiBaseUri.toString())
