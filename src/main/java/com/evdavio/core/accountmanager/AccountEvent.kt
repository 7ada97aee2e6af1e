package com.evdavio.core.accountmanager

/** A change of the customer's account, handed to the streams that follow it: [account] is the session now. */
data class AccountEvent(val account: AccountSession)
