package com.evdavio.feature.betbuilderoutcomelegs.ui.adapters

/** One leg of a bet-builder outcome, as a bet row lists it. */
data class OutcomeLeg(val text: String)
