package com.evdavio.core.navigation.model

import cta.BetslipActionEvent
import ctamodel.Cta

/** The calls to action of customer contact: the contact-us screen, links, e-mail and other channels. */
sealed class ContactUsCta : Cta {
    class LaunchContactUs : ContactUsCta() {
        companion object {
            /** The contact-us screen's call to action as a CTA message, for a bus or a screen's CTA handler. */
            @JvmStatic
            fun ctaMessage() = BetslipActionEvent(LaunchContactUs())
        }
    }
    data class OpenExternalUrl(val url: String) : ContactUsCta()
    data class Mailto(val address: String, val subject: String?) : ContactUsCta()
    /** A channel named by [type] (the URI scheme, e.g. "tel") reaching [value], offered under [title]. */
    data class Custom(val type: String, val value: String, val title: String?) : ContactUsCta()
    object Other : ContactUsCta()
}
