package com.evdavio.core.accountmanager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Currency
import java.util.Locale

/**
 * The signed-in account, shared by the features: observers get the current state, then each change.
 */
class AccountManagerProxy {
    private val accountState = BehaviorSubject.createDefault(AccountState(""))

    fun observeAccountState(): Observable<AccountState> = accountState

    /** The customer's session now: signed out while nobody has signed in, else the signed-in [username]'s. */
    fun currentSession(): AccountSession {
        val username = accountState.value!!.data
        val signedOut = AccountSession.signedOut()
        return if (username.isEmpty()) signedOut
        else AccountSession(AccountSession.User(username), signedOut.account.copy(username = username), AccountSession.Status.LOGGED_IN)
    }

    fun getCurrentSession(): AccountSession = currentSession()

    /** The signed-in account: the current session, whose [AccountSession.customer] is its user. */
    fun currentAccount(): AccountSession = currentSession()

    /** A login's success: [username] is signed in (the stand-in server knows an account by its username). */
    fun signIn(username: String) = accountState.onNext(AccountState(username))

    /** The account's state now. */
    fun currentState(): AccountState = accountState.value!!

    /** Nobody is signed in any more (a logout, a self-exclusion). */
    fun clearAccount() = accountState.onNext(AccountState(""))

    /** Hands the observers of [observeAccountState] the state again (the state is kept here, so nothing is fetched). */
    fun refreshAccountSession() = accountState.onNext(accountState.value!!)

    /** The customer's account and betting settings as last committed. */
    var accountSettings: Map<String, Any?> = emptyMap()
    var bettingSettings: Map<String, Any?> = emptyMap()

    /** Starts a change of the settings, applied together by [Transaction.commit]. */
    fun beginTransaction() = Transaction()

    inner class Transaction {
        var accountSettings: Map<String, Any?> = this@AccountManagerProxy.accountSettings
        var bettingSettings: Map<String, Any?> = this@AccountManagerProxy.bettingSettings

        fun commit() {
            this@AccountManagerProxy.accountSettings = accountSettings
            this@AccountManagerProxy.bettingSettings = bettingSettings
        }
    }

    /** The account now: the signed-in customer's id, empty while nobody has signed in. */
    fun getAccount(): AccountData = AccountData(AccountData.Details(currentSession().user.id), balances)

    /** The account now, as [getAccount]. */
    fun account(): AccountData = getAccount()

    /** The account's cash and bonus balances, as last learnt. */
    var balances = AccountData.Balances()
}

/** [data] is the account's session data, empty while nobody is signed in. */
data class AccountState(val data: String, val loginMisuseState: LoginMisuseState = LoginMisuseState(false))

/** Whether repeated failed logins have locked the user out. */
data class LoginMisuseState(val locked: Boolean) {
    fun isUserLocked(): Boolean = locked
}

/** Who is signed in ([user]), their [account] and whether the session is signed in ([status]). */
data class AccountSession(val user: User, val account: Account, val status: Status) {

    /** [id] is the customer's id, empty when signed out. */
    data class User(val id: String) {
        fun customerId(): String = id
    }

    /** The customer the session is for: its [user]. */
    val customer: User get() = user

    /** [currencyCode] is the ISO 4217 code the account's money is in; [username] the customer's login name, empty when signed out. */
    data class Account(val currencyCode: String, val username: String = "")

    enum class Status {
        LOGGED_IN, LOGGED_OUT;

        fun isLoggedIn(): Boolean = this == LOGGED_IN
    }

    /** Whether the customer is signed in in this session. */
    fun isLoggedIn(): Boolean = status.isLoggedIn()

    /** Where the session is read from (the portal's mapper reads it): [Source.current] is this session as it stands. */
    val source: Source get() = Source(this)

    /** The provider the account manager hands this session out by; get() yields the session as it stands. */
    val manager: javax.inject.Provider<AccountSession> get() = javax.inject.Provider { this }

    class Source(private val session: AccountSession) {
        fun current(): AccountSession = session
    }

    companion object {
        /** A signed-out session: no user, and money in the currency of the device's locale, or ISO 4217 "XXX" (no currency) when the locale has none. */
        fun signedOut() = AccountSession(User(""), Account(try { Currency.getInstance(Locale.getDefault())?.currencyCode } catch (e: IllegalArgumentException) { null } ?: "XXX"), Status.LOGGED_OUT)
    }
}

/** The signed-in account as the pending providers read it ([getAccount]): [details] say who it is. */
data class AccountData(val details: Details, val balances: Balances = Balances()) {
    data class Balances(val cash: Double = 0.0, val bonus: Double = 0.0)

    /** The account's balances, as [balances]. */
    val balance: Balances get() = balances

    /** [id] is the customer's id, empty when signed out (as [AccountSession.User.id]). */
    data class Details(val id: String)
}
