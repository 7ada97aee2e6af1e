package com.evdavio.feature.jalvedor.domain.usecases

import com.evdavio.apiclient.data.models.jalvedor.placebets.PlaceBetsResponseModel

/** The bets were not placed; [response] is the server's answer (empty when the placement was cancelled). */
class PlaceBetException(val response: PlaceBetsResponseModel, val tracking: Boolean) : Exception()

/** The server could not be reached, or did not answer in time. */
class PlaceBetTimeoutException(val tracking: Boolean) : Exception()
