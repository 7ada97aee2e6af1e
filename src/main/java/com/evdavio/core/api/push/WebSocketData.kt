package com.evdavio.core.api.push

/** One message pushed on a topic: `data` is the message's JSON body (a JSONObject or JSONArray). */
data class WebSocketData(val topic: String, val data: Any)
