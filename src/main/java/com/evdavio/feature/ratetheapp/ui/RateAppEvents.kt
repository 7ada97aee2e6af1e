package com.evdavio.feature.ratetheapp.ui

/** What the user answers the rate-the-app prompt: rate the app now, or be asked later. */
sealed class RateAppEvents {
    object Rate : RateAppEvents()
    object Later : RateAppEvents()
}
