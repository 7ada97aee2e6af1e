package registration

import com.evdavio.apiclient.data.services.account.RegistrationApiService

/** The registration data from the server, through the registration service. */
class RegistrationDataRemoteSource(val apiService: RegistrationApiService)
