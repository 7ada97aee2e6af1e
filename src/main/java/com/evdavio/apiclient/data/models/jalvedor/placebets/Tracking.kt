package com.evdavio.apiclient.data.models.jalvedor.placebets

/** Where in the app a betslip's bets were picked (origin codes). */
class Tracking(val dimensions: Dimensions) {
    class Dimensions(
        val isActiveForAnyBet: Boolean,
        val origins: Set<Int>,
    )
}
