package testsupport

import com.evdavio.core.api.Config
import com.evdavio.core.api.push.WebSocketService
import okhttp3.OkHttpClient

/** A push gateway socket service at the URL the app derives from its base URL (the stand-in server's, once started). */
fun appSockets() = WebSocketService(OkHttpClient(), Config.pushGatewayUri.toString())
