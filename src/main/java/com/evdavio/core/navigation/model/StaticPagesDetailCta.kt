package com.evdavio.core.navigation.model

import cta.BetslipActionEvent
import ctamodel.Cta

/** Opens the static page (help, terms, privacy policy, ...) named [screenTag]. */
data class StaticPagesDetailCta(val screenTag: String) : Cta {
    companion object {
        /** The event that carries the page's call to action to the app's navigation. */
        @JvmStatic
        fun toCtaMessage(screenTag: String) = BetslipActionEvent(StaticPagesDetailCta(screenTag))
    }
}
