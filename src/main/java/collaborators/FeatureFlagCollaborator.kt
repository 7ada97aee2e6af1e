package collaborators

import com.evdavio.feature.flags.FeatureFlag

/** Hands the app's [featureFlag] to the bindings that take it. */
class FeatureFlagCollaborator(@JvmField val featureFlag: FeatureFlag)
