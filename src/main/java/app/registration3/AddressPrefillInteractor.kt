package app.registration3

import com.evdavio.apiclient.data.services.account.AddressPrefillService

/** Registration's address prefill over [service], as the app's DI builds it; no file calls a member of it yet. */
class AddressPrefillInteractor(val service: AddressPrefillService)
