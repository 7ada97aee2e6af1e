package app.auth.validation

import android.webkit.JavascriptInterface
import app.howitworks.NamedItem
import logging.AppLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * The Thunderbite game page's bridge, `android` in the page's scripts: [WebViewStateHandler] forwards each
 * `message` the page posts to [onWebViewMessage] as JSON. A message `{"type": "addToBetslip", "outcomeIds": [..]}`
 * hands the outcomes to [addToJalvedor]; `{"type": "login"}` asks for the login. Others are ignored.
 */
class WebPageClient(
    private val addToJalvedor: (List<Long>) -> Unit,
    private val login: () -> Unit,
) : NamedItem("android") {

    @JavascriptInterface
    fun onWebViewMessage(message: String?) {
        val json = try {
            JSONObject(message ?: return)
        } catch (e: JSONException) {
            AppLogger.d("Thunderbite message ignored: $message")
            return
        }
        when (json.optString("type")) {
            "addToBetslip" -> json.optJSONArray("outcomeIds")?.let { ids ->
                addToJalvedor(List(ids.length()) { ids.getLong(it) })
            }
            "login" -> login()
        }
    }
}
