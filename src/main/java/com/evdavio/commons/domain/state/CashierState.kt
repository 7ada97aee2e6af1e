package com.evdavio.commons.domain.state

/** The cashier's part of the app's state; the betslip's cashier source reads it. */
class CashierState
