package inbox

import ctamodel.Cta

/** Carries out a screen's call to action; the app's CTA navigator is the one the inbox hands on. */
interface CtaHandler {
    fun handle(cta: Cta?)
}
