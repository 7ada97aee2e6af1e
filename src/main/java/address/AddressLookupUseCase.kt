package address

import com.evdavio.feature.auth.domain.data.repository.AddressFinderRepository
import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Inject

/** Looks addresses up through the address finder, where the feature flag allows it. */
class AddressLookupUseCase @Inject constructor(
    private val repository: AddressFinderRepository,
    private val featureFlag: FeatureFlag,
)
