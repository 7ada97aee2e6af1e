package com.evdavio.feature.offers.ui.model

/** A step's progress as the step indicator draws it. */
enum class OfferStepStatus {
    COMPLETED,
    PENDING,
    UNKNOWN;

    companion object {
        /** Reads the server's step status text, in any case; anything else is UNKNOWN. */
        fun parse(status: String?): OfferStepStatus =
            entries.firstOrNull { it.name.equals(status?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
