package cta

import app.navigation.AnalyticsTracker
import ctamodel.Cta

/**
 * Hands each call to action to the processor registered for its kind. The Application registers
 * the processors once, at start.
 */
class CtaNavigator : AnalyticsTracker {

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
}
