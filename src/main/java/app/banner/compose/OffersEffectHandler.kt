/*
 * Bundles three unrelated callbacks into one function object chosen by `kind`. `first` and
 * `second` are cast to different types per kind, so a mismatched pairing throws ClassCastException
 * when invoked. Kind 0 is a DisposableEffect body, kind 1 forwards an item event, and every other
 * kind resets a panel after a timer tick.
 */
package app.banner.compose

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import binding.PanelBinding
import catalog.CatalogItem
import events.ItemEvent
import listing.ListingContent
import panel.ButtonState
import panel.PanelPresenter
import panel.PanelVisibility
import viewmodel.OffersViewModel

class OffersEffectHandler(val kind: Int, val first: Any, val second: Any) :
    Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 adds a ResumeObserver to the owner's lifecycle. The returned onDispose
                // removes that same observer instance, so a left composition stops refreshing the
                // view model.
                val disposableEffectScope = p1 as DisposableEffectScope
                val observer = ResumeObserver(second as OffersViewModel)
                val lifeCycleOwner = first as LifecycleOwner

                lifeCycleOwner.lifecycle.addObserver(observer)

                return disposableEffectScope.onDispose {
                    lifeCycleOwner.lifecycle.removeObserver(observer)
                }
            }

            1 -> {
                val event = p1 as ItemEvent
                (first as ListingContent).callbacks.onAction(second as CatalogItem, event)
                return Unit
            }

            else -> {
                p1 as Long
                val presenter = first as PanelPresenter
                // Any pending timer is disposed before the reset, so it cannot fire against the
                // restored panel. A null disposable is skipped.
                presenter.timerDisposable?.dispose()
                val labels = presenter.labels
                val binding = second as PanelBinding
                PanelPresenter.bindLabels(binding, labels)
                val state = ButtonState.ENABLED
                PanelPresenter.applyPrimaryState(binding, state)
                PanelPresenter.applySecondaryState(binding, state)
                presenter.render(binding)
                // Visibility is applied after render, so HIDDEN is the panel's final visibility
                // state.
                PanelPresenter.applyVisibility(binding, PanelVisibility.HIDDEN)
                return Unit
            }
        }
    }
}
