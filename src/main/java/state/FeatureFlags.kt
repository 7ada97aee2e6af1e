package state

/** The app's feature flags, as [di.providers2.FeatureFlagProvider] hands them out, under the deposit flow's name. */
typealias FeatureFlags = com.evdavio.feature.flags.FeatureFlag
