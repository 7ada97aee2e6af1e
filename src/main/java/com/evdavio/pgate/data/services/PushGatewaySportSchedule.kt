package com.evdavio.pgate.data.services

import com.evdavio.core.api.push.WebSocketService

/** The push gateway's sport schedule updates over the [webSocketService]; the races widget's push subscription holds one. */
class PushGatewaySportSchedule(val webSocketService: WebSocketService)
