package com.evdavio.apiclient.data.models.evtavio.cashout

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The server's answer to a cash-out request: whether the bet is cashed out now, or, for a bet in
 * play, after how many seconds the cash-out is to be confirmed ([delay]).
 */
class CashoutResponse(val betId: String = "", val cashedOut: Boolean = false, val delay: Int? = null) : StatusBaseModel()
