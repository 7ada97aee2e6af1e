package com.evdavio.feature.account.domain.data.repository

import com.evdavio.apiclient.data.services.account.CustomerConsentApiService

/** The customer's consents, over the consent service. */
class CustomerConsentRepository(val apiService: CustomerConsentApiService)
