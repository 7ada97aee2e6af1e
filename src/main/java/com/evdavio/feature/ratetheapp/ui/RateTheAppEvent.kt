package com.evdavio.feature.ratetheapp.ui

/** What the rate-the-app screen reports: the user has chosen a rating. */
sealed class RateTheAppEvent {
    object RatingSelected : RateTheAppEvent()
}
