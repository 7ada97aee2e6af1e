package accountdomain

import com.evdavio.feature.account.domain.data.repository.CustomerConsentRepository

/** The customer's consents. */
class CustomerConsentUseCase(val repository: CustomerConsentRepository)
