package com.evdavio.core.accountmanager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The signed-in account, shared by the features: observers get the current state, then each change.
 */
class AccountManagerProxy {
    private val accountState = BehaviorSubject.createDefault(AccountState(""))

    fun observeAccountState(): Observable<AccountState> = accountState
}

/** [data] is the account's session data, empty while nobody is signed in. */
data class AccountState(val data: String)
