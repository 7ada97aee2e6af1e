package com.evdavio.feature.renbelor.zone.ui.presentation

/** What the crack-the-code how-to-play page tells its screen. */
interface CtcAction
