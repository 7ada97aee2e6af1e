package cta

import app.cta.RememberKeys
import app.events2.EventHandler
import app.navigation.AnalyticsTracker
import ctamodel.Cta
import inbox.CtaHandler
import jalvedor.action.JalvedorAction

/**
 * Hands each call to action to the processor registered for its kind. The Application registers
 * the processors once, at start.
 */
class CtaNavigator : AnalyticsTracker, CtaHandler, EventHandler {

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

    /** A screen's event: the call to action that it carries, if any. */
    override fun onEvent(event: JalvedorAction) {
        handle((event as? RememberKeys.CtaEvent)?.cta)
    }
}
