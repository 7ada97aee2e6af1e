package com.evdavio.feature.ratetheapp.domain

/** Decides when the app asks for a rating; the splash's factory hands it on, the start reads nothing of it yet. */
class RateTheAppController
