package com.evdavio.feature.cashier.domain.data.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The server's word on one cashier transaction: its id and its [status] (e.g. "PENDING", "APPROVED", "DECLINED"). */
@JsonIgnoreProperties(ignoreUnknown = true)
class TransactionStatusModel(
    @JsonProperty("transactionId") val transactionId: String = "",
    @JsonProperty("status") val status: String = "",
)
