package com.evdavio.feature.cashier.domain.data.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A started deposit: its cashier transaction and the cashier page ([url]) where the customer completes it. */
@JsonIgnoreProperties(ignoreUnknown = true)
class DepositModel(
    @JsonProperty("transactionId") val transactionId: String = "",
    @JsonProperty("url") val url: String = "",
)
