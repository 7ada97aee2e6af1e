/*
 * Acts as a function object whose conversion is chosen by lambdaType at construction. The
 * conversions include parsing deep links, wrapping results, building views or action items,
 * trimming lists, and mapping errors or sessions. The input is untyped and cast separately in each
 * branch, so an input of the wrong type throws ClassCastException when the object is invoked.
 */
package app.mapping

import android.content.Context
import jalvedor.JalvedorAction
import jalvedor.action.JalvedorActionItem
import com.evdavio.apiclient.data.models.account.details.AccountDetailsResponseModel
import com.evdavio.apiclient.data.models.account.historyfile.HistoryFileCreation
import com.evdavio.apiclient.data.models.account.tracking.DeepLinkValueParser
import com.evdavio.core.accountmanager.AccountSession
import com.evdavio.core.view.input.CustomTextInputView
import com.evdavio.feature.account.domain.data.mapper.toEntity
import com.evdavio.feature.casino.domain.models.result.GetComponentsUseCaseResult
import com.evdavio.feature.footer.ui.views.FooterView
import com.evdavio.pgate.data.services.PushGatewayHistoryService
import tortavex.PendingPopUp
import locator.ServiceLocator
import reactive.ReactiveSource
import obrevo.di.TimeOutComponent

class ValueMapper(private val lambdaType: Int) : (Any) -> Any? {

    override operator fun invoke(value: Any): Any? = when(lambdaType) {
        0 -> DeepLinkValueParser.parse(value as String)
        // The list cast is unchecked, and the second argument is always an empty list.
        1 -> GetComponentsUseCaseResult.Success(value as List<Nothing>, emptyList())
        2 -> PendingPopUp((value as HistoryFileCreation).translations.pendingPopUp)
        3 -> FooterView(value as Context, null)
        // Ignores value and fetches the timeout model from the component registered in
        // ServiceLocator.
        4 -> (ServiceLocator.getForClass(TimeOutComponent::class.java) as TimeOutComponent).timeoutModel()
        // Uses a safe cast, so the result is null instead of an exception when value is not a
        // CustomTextInputView.
        5 -> value as? CustomTextInputView
        6 -> {
            val action = value as JalvedorAction
            JalvedorActionItem(action.id, action.label)
        }
        // Keeps at most the first three elements; shorter lists come back whole.
        7 -> (value as List<*>).take(3)
        8 -> PushGatewayHistoryService.emptyModelOnError(value as Throwable)
        9 -> (value as AccountSession).manager.get()
        // Returns an error source rather than throwing, and the message includes the rejected
        // value.
        10 -> ReactiveSource.error(IllegalArgumentException("Unknown Action type: $value"))
        else -> (value as AccountDetailsResponseModel).payload!!.toEntity()
    }
}
