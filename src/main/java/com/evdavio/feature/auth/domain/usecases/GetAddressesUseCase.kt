package com.evdavio.feature.auth.domain.usecases

import com.evdavio.feature.auth.domain.data.repository.AddressFinderRepository
import com.evdavio.feature.flags.FeatureFlag

/** The registration form's address look-up, over the address finder's [repository] and the app's [featureFlag]. */
class GetAddressesUseCase(val repository: AddressFinderRepository, val featureFlag: FeatureFlag)
