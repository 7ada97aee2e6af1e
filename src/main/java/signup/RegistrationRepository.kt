package signup

import com.evdavio.apiclient.data.services.account.RegistrationApiService

/** The registration's repository over its REST [apiService], as providers3/ServiceProvider id 6 builds it. No built code reads it yet. */
class RegistrationRepository(val apiService: RegistrationApiService)
