package com.evdavio.feature.inbox.domain.data.api

import com.evdavio.core.api.push.PushGatewayService

/** The customer inbox's link to the push gateway, as the app's DI builds it; no file calls a member of it yet. */
class CustomerInboxFlowGateway(val pushGatewayService: PushGatewayService)
