package registration

import com.evdavio.apiclient.data.services.account.RegistrationApiService

/** Registers a customer, over the registration service. */
class RegistrationUseCase(val apiService: RegistrationApiService)
