package com.evdavio.pgate.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A pushed count, such as the user's unread inbox messages. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PushGatewayCountModel(val count: Int = 0)
