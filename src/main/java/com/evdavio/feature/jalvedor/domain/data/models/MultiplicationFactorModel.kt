package com.evdavio.feature.jalvedor.domain.data.models

import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The server's answer to the multiplication-factor request: the factor, with the status block. */
@JsonIgnoreProperties(ignoreUnknown = true)
class MultiplicationFactorModel : StatusBaseModel() {
    @JsonProperty("result")
    var factor: Double = 1.0
}
