package cta

import ctamodel.Cta

/** A call to action sent on the bus or handed to a screen's intent handler, for the app's navigation. */
data class BetslipActionEvent(val cta: Cta)
