package app.navigation

import app.gamelaunch.Destination
import ctamodel.Cta

/** A call to action that opens [destination]. */
data class NavigateTo(val destination: Destination) : Cta
