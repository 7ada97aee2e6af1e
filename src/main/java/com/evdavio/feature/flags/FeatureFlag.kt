package com.evdavio.feature.flags

/**
 * The app's feature switches, by name. A switch is on when the system property `feature.NAME`
 * says "true", else when its default (from initFeatureFlags) is on; an unknown switch is off.
 */
class FeatureFlag(private val defaults: Map<String, Boolean>) {

    fun isEnabled(name: String): Boolean =
        System.getProperty("feature.$name")?.toBoolean() ?: defaults[name] ?: false

    companion object {
        @Volatile
        private var current = FeatureFlag(emptyMap())

        @JvmStatic
        fun getInstance(): FeatureFlag = current

        internal fun install(flags: FeatureFlag) {
            current = flags
        }
    }
}
