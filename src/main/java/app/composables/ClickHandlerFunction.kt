/*
 * Runs one of four callback bodies, chosen by the index passed at construction, and casts the
 * argument and the two captured values to whatever that branch expects. Branch 0 sends a UI event
 * either to the captured dismiss callback or to the captured handler's bus as a CTA event. Branch
 * 1 rebuilds a SOW additional state with a new label and transformed content. Branch 2 passes a
 * link item's id and a text to a two-argument callback, and any other index starts or pauses a
 * video holder's playback. If the index and the captured values don't match, invoke fails with
 * ClassCastException, not construction.
 */
package app.composables

import app.handlers.UiEventHandler
import com.evdavio.core.navigation.model.CashierCta
import com.evdavio.feature.casino.ui.views.recyclerview.holders.VideoGameViewHolder
import com.evdavio.feature.sow.ui.SowParams
import com.evdavio.feature.sow.ui.SowState
import com.evdavio.feature.sow.ui.SowUtils
import consent.ConsentType
import cta.NavigationCta
import events.CtaEvent
import functions.CapturingFunction
import kotlin.jvm.internal.Ref
import links.LinkTarget
import viewutils.ViewVisibility

/**
 * Single-argument function whose body is selected by [index], working on the captured [first] and [second].
 */
@Suppress("UNCHECKED_CAST", "KotlinFunctionalInterface")
class ClickHandlerFunction(
    val index: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Branches 0, 2 and the default return Unit, while branch 1 returns the copied
     * SowState.Additional.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                val event = p1 as UiEvent
                // Dismiss never reaches the bus and only runs the captured callback.
                if (event == UiEvent.Dismiss) {
                    (first as Function0<*>).invoke()
                } else {
                    val handler = second as UiEventHandler
                    if (event != UiEvent.Dismiss) {
                        val bus = handler.bus
                        if (event == UiEvent.OpenSettings) {
                            bus.post(CtaEvent(NavigationCta.Consent(ConsentType.SETTINGS)))
                        } else if (event == UiEvent.OpenOptIn) {
                            bus.post(CtaEvent(NavigationCta.Consent(ConsentType.OPTIN)))
                        } else if (event != UiEvent.Expanded && event != UiEvent.Collapsed && event != UiEvent.Idle) {
                            if (event != UiEvent.OpenCashier) {
                                throw NoWhenBranchMatchedException()
                            }
                            bus.post(CtaEvent(CashierCta.Open()))
                        }
                    }
                }
                Unit
            }
            1 -> {
                val additional = p1 as SowState.Additional
                // The label is set first, so the CapturingFunction below captures the relabelled
                // details rather than the original ones.
                val details = additional.details.copy(label = first as String)
                additional.copy(
                    details = details.copy(
                        content = SowUtils.transform((second as SowParams).items, CapturingFunction(details, 5))
                    )
                )
            }
            2 -> {
                val text = p1 as String
                val id = (second as LinkTarget.Item).id
                (first as Function2<Any?, Any?, Any?>).invoke(id, text)
                Unit
            }
            else -> {
                val isVisible = p1 as Boolean
                val holder = second as VideoGameViewHolder
                if (isVisible) {
                    // The captured BooleanRef controls the restart: if its element is false,
                    // becoming visible does nothing and the preview stays as it was.
                    if ((first as Ref.BooleanRef).element) {
                        holder.videoView.animate().alpha(1.0f)
                        holder.videoView.start()
                        ViewVisibility.hide(holder.previewView)
                    }
                } else {
                    // Becoming hidden pauses the video whatever the flag holds.
                    holder.videoView.pause()
                }
                Unit
            }
        }
    }
}
