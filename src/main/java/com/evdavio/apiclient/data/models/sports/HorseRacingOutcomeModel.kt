package com.evdavio.apiclient.data.models.sports

import com.evdavio.apiclient.data.models.common.OutcomeBaseModel

/** A horse-racing outcome (a runner), made from a sports outcome. */
class HorseRacingOutcomeModel(outcome: OutcomeBaseModel) : OutcomeBaseModel() {
    init {
        id = outcome.id
    }
}
