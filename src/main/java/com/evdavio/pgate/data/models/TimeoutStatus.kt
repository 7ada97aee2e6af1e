package com.evdavio.pgate.data.models

/** The state of a user's time-out, as the push gateway names it. */
enum class TimeoutStatus { ACTIVE, EXPIRED }
