package com.evdavio.core.accountmanager

/** Holds the customer's [account], which is loaded when asked. */
class AccountHolder(val account: Account) {

    /** Loads the customer's session. */
    fun interface Account {
        fun load(): AccountSession
    }
}
