package featureflags

import com.evdavio.feature.flags.FeatureFlag

/**
 * Sets the app's switches to the given defaults (name to on/off); FeatureFlag.getInstance()
 * answers from them afterwards. onReady runs once they are in place.
 */
fun initFeatureFlags(defaults: Map<String, Boolean>, onReady: () -> Unit) {
    FeatureFlag.install(FeatureFlag(defaults))
    onReady()
}
