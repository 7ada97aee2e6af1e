package com.evdavio.core.accountmanager

import javax.inject.Provider

/**
 * A change of the customer's account, handed to the streams that follow it: [account] is the session now, and
 * [provider] gives what the stream reads for it.
 */
data class AccountEvent(val account: AccountSession, val provider: Provider<*>)
