package com.evdavio.feature.casino.domain.models

/** A jackpot's running amount: [value] in [currencyCode], growing by [increment] on each tick. */
class JackpotTicker(var value: Double, val increment: Double, val currencyCode: String)
