package flagged

import com.evdavio.feature.flags.FeatureFlag

/** Hands out the app's [featureFlag] switches as the account manager's DI binding provides them. */
class FeatureToggleProvider(@JvmField val featureFlag: FeatureFlag)
