/*
 * Routes bet-slip actions into the presenter, choosing its behaviour by kind. Kind 0 takes one
 * JalvedorAction, pushes it into presenter.actions with onNext and returns Unit. Any other kind
 * takes an Observable of mixed events and splits it by runtime class with ofType. Each of the
 * nineteen listed types is composed through its own presenter processor, and the resulting streams
 * are merged into one.
 */
package app.actions

import jalvedor.action.AcceptAction
import jalvedor.action.ActionKind
import jalvedor.action.JalvedorAction
import jalvedor.action.BonusAction
import jalvedor.action.ClearAction
import jalvedor.action.CloseAction
import jalvedor.action.ConfirmAction
import jalvedor.action.ElementAction
import jalvedor.action.ErrorDetailsAction
import jalvedor.action.NoAction
import jalvedor.action.PlaceBet
import jalvedor.action.PlaceBetDelay
import jalvedor.action.PriceChangeAction
import jalvedor.action.Refresh
import jalvedor.action.RetryAction
import jalvedor.action.SelectedOddRequest
import jalvedor.action.StakeChangeEvent
import jalvedor.action.StakeReofferEvent
import jalvedor.action.TakeDecreasedAction
import jalvedor.action.ToggleState
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

/**
 * The kind is fixed at construction, so each instance always takes the same branch, and the caller
 * must pass an argument of the matching shape.
 */
class JalvedorActionsFunction(val presenter: JalvedorPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // Throws ClassCastException when kind 0 receives anything that is not a
                // JalvedorAction.
                it as JalvedorAction
                presenter.actions.onNext(it)
                Unit
            }
            else -> {
                // The cast is unchecked because of generic erasure; an Observable of any element
                // type passes here.
                it as io.reactivex.Observable<Any>
                // An event whose class matches none of the listed types is dropped. An event that
                // is an instance of two listed types reaches both processors. Outputs interleave
                // in whatever order the processors emit them.
                io.reactivex.Observable.merge(
                    listOf(
                        it.ofType(ActionKind::class.java).compose(presenter.actionKindProcessor),
                        it.ofType(PlaceBet::class.java).compose(presenter.placeBetProcessor),
                        it.ofType(SelectedOddRequest::class.java).compose(presenter.selectedOddProcessor),
                        it.ofType(PriceChangeAction::class.java).compose(presenter.priceChangeProcessor),
                        it.ofType(PlaceBetDelay::class.java).compose(presenter.placeBetDelayProcessor),
                        it.ofType(ElementAction::class.java).compose(presenter.elementProcessor),
                        it.ofType(StakeChangeEvent::class.java).compose(presenter.stakeChangeProcessor),
                        it.ofType(StakeReofferEvent::class.java).compose(presenter.stakeReofferProcessor),
                        it.ofType(ToggleState::class.java).compose(presenter.toggleStateProcessor),
                        it.ofType(Refresh::class.java).compose(presenter.refreshProcessor),
                        it.ofType(TakeDecreasedAction::class.java).compose(presenter.takeDecreasedProcessor),
                        it.ofType(ClearAction::class.java).compose(presenter.clearProcessor),
                        it.ofType(NoAction::class.java).compose(presenter.noActionProcessor),
                        it.ofType(ErrorDetailsAction::class.java).compose(presenter.errorDetailsProcessor),
                        it.ofType(CloseAction::class.java).compose(presenter.closeProcessor),
                        it.ofType(RetryAction::class.java).compose(presenter.retryProcessor),
                        it.ofType(ConfirmAction::class.java).compose(presenter.confirmProcessor),
                        it.ofType(BonusAction::class.java).compose(presenter.bonusProcessor),
                        it.ofType(AcceptAction::class.java).compose(presenter.acceptProcessor)
                    )
                )
            }
        }
    }
}
