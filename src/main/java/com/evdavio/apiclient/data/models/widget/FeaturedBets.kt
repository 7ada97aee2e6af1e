package com.evdavio.apiclient.data.models.widget

import com.evdavio.apiclient.data.models.common.OutcomeBaseModel
import com.evdavio.feature.velderio.domain.sportshome.SportsHomeModel

/** The sports home's featured-bets component: its [events], each with markets and their outcomes. */
class FeaturedBets(val events: List<Event> = emptyList()) : SportsHomeModel.Component() {
    class Event(val markets: List<Market> = emptyList())
    class Market(var outcomes: List<OutcomeBaseModel> = emptyList())
}
