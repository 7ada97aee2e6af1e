package com.evdavio.feature.auth.domain.data.repository

import javax.inject.Inject

/** The signed-in account's repository, as the account use case takes it. */
class AccountRepository @Inject constructor()
