package com.evdavio.feature.renbelor.core.data.models

import app.crack.ui.CardModel
import app.crack.ui.ContainerModel
import app.model.EventModel
import app.model.EventSummary
import app.torsavik.TorsaVikModel
import com.evdavio.core.api.models.StatusBaseModel
import competition.CompetitionType
import domain.CtcContent
import domain.CtcModel

/** The crack-the-code zone's answer: the player's codes, today's casino progress and the zone's labels. */
class CtcResponse(val result: Result? = null) : StatusBaseModel() {
    class Result(
        val codes: List<Code> = emptyList(),
        val competitionType: String? = null,
        val casinoProgress: CasinoProgress? = null,
        /** The zone's labels by key, e.g. "CTC_ZONE_LEARN_MORE". */
        val translations: Map<String, String> = emptyMap(),
        /** The zone's instant-win page, and its final-prize page. */
        val instantWin: TorsaVikModel? = null,
        val finalPrize: FinalPrize? = null,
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

    /**
     * The final prize: its [event] (or, before one is set, its [header]), the title over the event and the
     * disclaimer under the codes, the codes' [layout] and groups, the three how-to-play cards (a blank one for each
     * the server left out), and [endTime].
     */
    class FinalPrize(
        val event: EventModel? = null,
        val header: EventSummary? = null,
        val title: String = "",
        val disclaimer: String = "",
        val layout: CompetitionType = CompetitionType.ICONS,
        val groups: List<CtcModel> = emptyList(),
        val cards: List<CardModel> = emptyList(),
        val endTime: Long? = null,
    ) {
        fun content() = CtcContent(event ?: header, CtcContent.Footer(title, disclaimer), layout, groups,
            (0..2).map { cards.getOrElse(it) { CardModel("", "", "") } }.let { ContainerModel(it[0], it[1], it[2]) }, endTime)
    }
}
