package com.evdavio.feature.account.domain.data.repository

import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.apiclient.data.services.account.AccountSecurityApiService
import com.evdavio.apiclient.data.services.account.CustomerConsentApiService

/** The account screens' translations, over the account, consent and security services. */
class AccountTranslationsRepository(
    val accountApiService: AccountApiService,
    val consentApiService: CustomerConsentApiService,
    val securityApiService: AccountSecurityApiService,
)
