package com.evdavio.feature.betbuilderoutcomelegs.ui.adapters

/** Turns a bet's leg descriptions into the legs its row lists. */
object OutcomeLegMapper {
    fun map(legs: List<String>): List<OutcomeLeg> = legs.map(::OutcomeLeg)
}
