package com.evdavio.apiclient.data.models.account

import com.evdavio.core.api.models.StatusBaseModel

/** The customer's reality check: the reminder frequency in force and those they may choose. */
class RealityCheckWithStatus(val data: RealityCheckFrequencies = RealityCheckFrequencies()) : StatusBaseModel()

/** The frequency in force ([current], an id of [allowed]; null while none is set) and the ones offered, in order. */
class RealityCheckFrequencies(
    val current: Int? = null,
    val allowed: List<RealityCheckFrequency> = emptyList(),
)

/** One reminder frequency: its id and the text shown for it (e.g. "30 minutes"). */
class RealityCheckFrequency(val id: Int = 0, val text: String = "")

/** The frequency the customer chose. */
class RealityCheckRequest(val frequencyId: Int)
