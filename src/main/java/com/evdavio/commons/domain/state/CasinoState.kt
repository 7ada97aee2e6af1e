package com.evdavio.commons.domain.state

/** The casino's part of the app's state. */
class CasinoState
