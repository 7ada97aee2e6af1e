package com.evdavio.core.accountmanager

import javax.inject.Provider

/** Hands the account's dependency on from its [source]. */
class AccountApp(val source: Provider<*>)
