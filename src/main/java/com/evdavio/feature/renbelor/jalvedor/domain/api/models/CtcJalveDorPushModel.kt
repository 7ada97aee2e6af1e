package com.evdavio.feature.renbelor.jalvedor.domain.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A push about one bet slip's crack-the-code eligibility ("ELIGIBLE" or not) and its texts by key. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CtcJalveDorPushModel(
    val eligibility: String? = null,
    val descriptions: Map<String, String>? = null,
)
