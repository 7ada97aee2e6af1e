package com.evdavio.feature.velderio.domain.interactors.sports

import com.evdavio.apiclient.data.models.common.OutcomeBaseModel

/** Gets sports events; the events' outcomes are given their shown form by [outcomeMapper]. */
class GetEvents(val outcomeMapper: OutcomeMapper) {
    /** Maps an outcome as the server sent it to the one shown. */
    fun interface OutcomeMapper {
        fun map(outcome: OutcomeBaseModel): OutcomeBaseModel
    }
}
