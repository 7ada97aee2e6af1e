/*
 * Checks that invoking a UiActionHandler with null hands exactly one
 * RateTheAppEvent.RatingSelected to its callback.
 */
package com.evdavio.feature.ratetheapp.ui

import app.casino.lobby.UiActionHandler
import org.junit.Assert.assertEquals
import org.junit.Test

class RateTheAppRatingTest {

    @Test
    fun aChosenRatingSendsRatingSelected() {
        // Collects every event the handler passes on, in order.
        val sent = mutableListOf<Any?>()

        UiActionHandler({ event: Any? -> sent += event }, 3)(null)

        assertEquals(listOf<Any?>(RateTheAppEvent.RatingSelected), sent)
    }
}
