package com.evdavio.feature.renbelor.core.data.models

import com.evdavio.core.api.models.StatusBaseModel

/** The crack-the-code zone's answer: the player's codes, today's casino progress and the zone's labels. */
class CtcResponse(val result: Result? = null) : StatusBaseModel() {
    class Result(
        val codes: List<Code> = emptyList(),
        val competitionType: String? = null,
        val casinoProgress: CasinoProgress? = null,
        /** The zone's labels by key, e.g. "CTC_ZONE_LEARN_MORE". */
        val translations: Map<String, String> = emptyMap(),
    )

    /** One code the player has earned; [instantWin] when it also won an instant prize. */
    class Code(val code: String = "", val instantWin: Boolean = false)

    /** Codes earned from casino play today against the daily cap, and the time until the next day. */
    class CasinoProgress(
        val currentDaily: Int = 0,
        val maxDaily: Int = 0,
        val hoursToNextDay: Int = 0,
        val minutesToNextDay: Int = 0,
    )
}
