package com.evdavio.commons.domain.state

/** The betslip's part of the app's state. */
class JalvedorState
