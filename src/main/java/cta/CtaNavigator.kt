package cta

import app.navigation.AnalyticsTracker
import ctamodel.Cta
import inbox.CtaHandler

/**
 * Hands each call to action to the processor registered for its kind. The Application registers
 * the processors once, at start.
 */
class CtaNavigator : AnalyticsTracker, CtaHandler {

    private var processors: List<CtaProcessor> = emptyList()

    /** Replaces the registered processors; where two take the same kind, the first one wins. */
    fun setProcessor(vararg processors: CtaProcessor) {
        this.processors = processors.toList()
    }

    override fun navigate(cta: Cta): Boolean {
        val processor = processors.firstOrNull { it.ctaClass.isInstance(cta) } ?: return false
        processor.process(cta)
        return true
    }

    /** A screen's call to action, where it has one. */
    override fun handle(cta: Cta?) {
        cta?.let(::navigate)
    }
}
