package app.cta

import com.evdavio.core.cta.CtaModel
import ctamodel.Cta
import jalvedor.action.JalvedorAction

/** Turns the server's call to action into the event that a screen's event handler takes. */
object RememberKeys {

    /** A call to action as a screen event: [cta] is the app's own, null for one without an action. */
    class CtaEvent(val cta: Cta?) : JalvedorAction

    /** The event for [model]; [page] as [CtaMapper.map] takes it. */
    @JvmStatic
    fun toEvent(model: CtaModel, page: String?): JalvedorAction = CtaEvent(CtaMapper.map(model, page))
}
