package com.evdavio.core.navigation.model

import ctamodel.Cta

/** The calls to action of the crack-the-code zones. */
sealed class RenbeLorCta : Cta {
    /** Opens [screen] of [zone]. */
    data class Navigate(val screen: Screen, val zone: Zone) : RenbeLorCta()

    /** The zone's screens, in the order the zone's prize screens are declared. */
    enum class Screen { TORSA_VIK, FINAL_PRIZE, MY_CODES }

    /** The zones, in the order the zone types are declared. */
    enum class Zone { RENBELOR, RAFFLE }
}
