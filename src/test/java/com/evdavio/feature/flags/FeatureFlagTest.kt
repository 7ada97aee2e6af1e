/*
 * Sets defaults of true for A and B, then overrides B through a system property after
 * initialisation, and reads the flags through the FeatureFlag singleton: A stays on its default, B
 * follows the later property, and C, which has no default, is off. The ready callback has run by
 * the time the flags are read.
 */
package com.evdavio.feature.flags

import featureflags.initFeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureFlagTest {

    @After
    fun clear() {
        // Removes the override, so other tests see B's default.
        System.clearProperty("feature.B")
    }

    @Test
    fun aSwitchFollowsItsDefaultUnlessTheSettingOverridesIt() {
        var ready = false
        initFeatureFlags(mapOf("A" to true, "B" to true)) { ready = true }
        // Set after init, yet it still takes effect, so the property is read when a flag is
        // checked, not when flags are initialised.
        System.setProperty("feature.B", "false")

        val flags = FeatureFlag.getInstance()
        // C has no default and no property, so it reads as false.
        assertEquals(listOf(true, false, false, true), listOf(flags.isEnabled("A"), flags.isEnabled("B"), flags.isEnabled("C"), ready))
    }
}
