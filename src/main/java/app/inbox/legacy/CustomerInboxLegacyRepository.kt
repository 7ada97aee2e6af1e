package app.inbox.legacy

import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService

/** The customer inbox, read through the REST API's legacy inbox service. */
class CustomerInboxLegacyRepository(val service: CustomerInboxLegacyApiService)
