package featureflags

import com.evdavio.feature.flags.FeatureFlag

/** A request for the app's switches: FeatureFlagUseCase answers [callback] with [featureFlag]. */
class FeatureFlagAction(val featureFlag: FeatureFlag, val callback: (FeatureFlag) -> Unit)
