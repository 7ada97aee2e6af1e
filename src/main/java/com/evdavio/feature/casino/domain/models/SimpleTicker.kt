package com.evdavio.feature.casino.domain.models

/** A game's simple ticker; a bingo one counts down to the next game's start ([bingoNextGameStart], in ticks). */
class SimpleTicker(val useTimerForBingoGameCountdownTimer: Boolean, var bingoNextGameStart: Long)
