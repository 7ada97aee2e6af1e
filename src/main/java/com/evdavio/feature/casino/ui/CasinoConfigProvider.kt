package com.evdavio.feature.casino.ui

import com.evdavio.feature.flags.FeatureFlag

/** The app's settings as the casino screens read them; [current] gives the ones in force, from the feature flags. */
class CasinoConfigProvider(private val featureFlag: FeatureFlag) {
    fun current() = Config(CasinoConfig(featureFlag.isEnabled("CASINO_DIRECT_LAUNCH")))

    class Config(val casino: CasinoConfig)

    /** Whether a tapped game is launched at once (through the game launcher) rather than through the game's screen. */
    class CasinoConfig(private val directLaunch: Boolean) {
        fun isDirectLaunchEnabled() = directLaunch
    }
}
