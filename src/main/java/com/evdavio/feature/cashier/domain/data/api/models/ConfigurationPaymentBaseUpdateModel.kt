package com.evdavio.feature.cashier.domain.data.api.models

import com.evdavio.core.api.models.ExtraInfo
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The payment configuration the customer sends: the payment [method] and the [amount] as entered. */
class PaymentConfigurationUpdate(val method: String, val amount: String)

/** The server's answer to a payment configuration update: only its status block. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ConfigurationPaymentBaseUpdateModel(@JsonProperty("status") val status: Status = Status()) {

    /** Whether the update was taken; when it was not, the server's description is the error message. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Status(
        @JsonProperty("success") val isSuccess: Boolean = false,
        @JsonProperty("extraInfo") val extraInfo: ExtraInfo? = null,
    ) {
        val errorMessage: String? get() = extraInfo?.nsLocalizedDescription
    }
}
