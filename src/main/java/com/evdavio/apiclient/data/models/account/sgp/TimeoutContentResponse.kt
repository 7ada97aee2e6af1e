package com.evdavio.apiclient.data.models.account.sgp

import portal.TimeoutConfirmation
import portal.TimeoutOption
import portal.TimeoutProgress

/** The portal's time-out content as the server sends it; any text may be missing. */
data class TimeoutContentResponse(
    val options: List<TimeoutOption?>? = null,
    val passwordHint: String? = null,
    val buttonTextDefault: String? = null,
    val successfulTimeoutText: String? = null,
    val features: TimeoutProgress? = null,
    val howDoesItWork: String? = null,
    val confirmation: TimeoutConfirmation? = null,
)
