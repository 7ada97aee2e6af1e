package inbox

import cta.BetslipActionEvent
import ctamodel.Cta

/** Carries out a screen's call to action; the app's CTA navigator is the one the inbox hands on. */
interface CtaHandler {
    fun handle(cta: Cta?)

    /** A CTA message, as `toCtaMessage` builds it: its call to action is carried out. */
    fun handle(message: BetslipActionEvent) = handle(message.cta)
}
