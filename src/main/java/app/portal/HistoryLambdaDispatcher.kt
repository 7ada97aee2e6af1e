/*
 * Routes one Function1 call to one of six behaviours chosen by the integer given at construction:
 * getting a view model from the service locator, wrapping a list, mapping an action through an
 * Observable, formatting an amount, handling an action-bar click, or returning the argument as a
 * lotto result. Every branch except 0 casts its argument with the private helpers below.
 */
package app.portal

import com.evdavio.apiclient.data.models.account.lotto.LottoResultModel
import com.evdavio.commons.presentation.views.custom.CustomActionBar
import app.navigation3.AddedSports
import app.navigationui.ListItemState
import app.navigation3.ActionMapper
import app.stepper.listeners.StepperListener
import jalvedor.action.JalvedorAction
import jalvedor.action.JalvedorActionItem
import currencies.CurrencyAmount
import locator.ServiceLocator
import io.reactivex.Observable
import currency.CurrencyFormatter
import obrevo.di.GamblingSupportComponent

/**
 * Holds several small lambda bodies in one class; [selector] picks the one to run.
 */
class HistoryLambdaDispatcher(@JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * Any selector outside 0 to 4, such as 5 or -1, falls to the last branch, which returns the
     * argument itself once cast to LottoResultModel. Branch 0 ignores the argument.
     */
    override fun invoke(value: Any?): Any? = when (selector) {
        // View model initializer
        0 -> ServiceLocator.get(GamblingSupportComponent::class.java).portalCardViewModel()
        // The cast checks only that the value is a List, not the types of its elements.
        1 -> @Suppress("UNCHECKED_CAST") AddedSports(value.asHistoryListValue() as List<ListItemState>)
        // The argument must be a JalvedorAction that is also a JalvedorActionItem, or one of the two
        // casts throws.
        2 -> Observable.just(value.asHistoryLambdaTarget() as JalvedorActionItem)
            .map(ActionMapper(StepperListener(3), 2))
        // The argument is cast twice, once for each field, both times on the same object.
        3 -> CurrencyFormatter.format(
            currency = value.asCurrencyLoaderRequest().currency,
            amount = value.asCurrencyLoaderRequest().amount,
        )
        4 -> CustomActionBar.handleClick(value.asHistoryLinkClick())
        else -> value.asLottoHistoryEntry()
    }
}

/**
 * Each helper is a bare cast to a non-null type, so a null or wrongly typed argument throws
 * instead of giving null.
 */
private fun Any?.asHistoryListValue(): List<*> = this as List<*>

private fun Any?.asHistoryLambdaTarget(): JalvedorAction = this as JalvedorAction

private fun Any?.asCurrencyLoaderRequest(): CurrencyAmount = this as CurrencyAmount

private fun Any?.asLottoHistoryEntry(): LottoResultModel = this as LottoResultModel

private fun Any?.asHistoryLinkClick(): CustomActionBar.Click = this as CustomActionBar.Click
