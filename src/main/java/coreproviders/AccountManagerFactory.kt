package coreproviders

/** [AccountManagerProxyFactory] under the name the account navigation wiring uses. */
typealias AccountManagerFactory = AccountManagerProxyFactory
