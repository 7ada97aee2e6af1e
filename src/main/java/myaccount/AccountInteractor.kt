package myaccount

/** The my-account feature's use of its [repository]. */
class AccountInteractor(val repository: AccountRepository)
