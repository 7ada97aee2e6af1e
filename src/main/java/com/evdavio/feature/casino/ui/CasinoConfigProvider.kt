package com.evdavio.feature.casino.ui

import com.evdavio.feature.flags.FeatureFlag

/** The app's settings as the casino screens read them; [current] gives the ones in force, from the feature flags. */
class CasinoConfigProvider(private val featureFlag: FeatureFlag) {
    fun current() = Config(CasinoConfig(featureFlag.isEnabled("CASINO_DIRECT_LAUNCH"), featureFlag.isEnabled("CASINO_SYNC_DISABLED")))

    fun getConfig() = current()

    class Config(val casino: CasinoConfig)

    /**
     * Whether a tapped game is launched at once (through the game launcher) rather than through the
     * game's screen, and whether the casino data's sync is off.
     */
    class CasinoConfig(private val directLaunch: Boolean, private val syncDisabled: Boolean = false) {
        fun isDirectLaunchEnabled() = directLaunch

        fun isSyncDisabled() = syncDisabled
    }
}
