/*
 * Routes a single-argument call to one of six actions chosen by tag, treating the bound receiver
 * and the argument as the types that branch expects. Tags 1, 2 and 4 set the text of a view. Tag 0
 * logs a biometric flag and starts a coroutine on a view model's scope. Tag 3 forwards a request
 * to an API service and returns that service's result. Any other tag copies the values of a filter
 * into a profit-and-loss state. The secondary constructor builds the tag-3 reference.
 */
package app.composables

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import app.profitandloss.ProfitAndLossState
import com.evdavio.apiclient.data.models.account.authweb.PreAuthRequestModel
import com.evdavio.apiclient.data.services.account.AuthenticationOauthApiService
import currency.CurrencyFormatter
import kotlinx.coroutines.launch
import logging.AppLogger
import models.FilterComposables
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Several bound function references merged into one class; [tag] selects which one runs.
 */
class ActionFunctionReference(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val tag: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    ownerClass,
    name,
    signature,
    flags
), Function1<Any?, Any?> {
    /**
     * Both p1 and receiver are cast to the types the branch expects, so pairing a tag with the
     * wrong receiver or argument throws. Every branch except tag 3 returns Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                p1 as Boolean

                val receiver = receiver as SecuritySettingsViewModel

                // The flag is logged before the coroutine is launched, so the entry is written
                // even if the launched block later fails.
                AppLogger.instance.log("Biometric unlock $p1")

                // The coroutine belongs to the view model's scope, so it is cancelled when that
                // scope is cleared.
                receiver.viewModelScope.launch(
                    block = BiometricUnlockBlock(receiver, p1, null)
                )

                Unit

            }
            1 -> {
                p1 as CharSequence
                val receiver = receiver as TextView
                receiver.text = p1
                Unit
            }
            2 -> {
                p1 as CharSequence
                val receiver = receiver as AppCompatButton
                receiver.text = p1
                Unit
            }
            3 -> {
                p1 as PreAuthRequestModel

                (receiver as AuthenticationOauthApiService)
                    .preSignup(p1)
            }
            4 -> {
                p1 as CharSequence

                val receiver = receiver as AppCompatTextView

                receiver.text = p1

                Unit
            }
            else -> {
                p1 as FilterComposables

                val receiver = receiver as ProfitAndLossState

                receiver.title.value = p1.title
                receiver.subtitle.value = p1.subtitle
                // Every formatted amount in this branch uses the filter's single currency code.
                receiver.totalLabel.value =
                    CurrencyFormatter.format(p1.totalAmount, p1.currencyCode)
                receiver.profitLabel.value =
                    CurrencyFormatter.format(p1.profitAmount, p1.currencyCode)

                receiver.totalValue.value = p1.totalValue
                receiver.stakeLabel.value =
                    CurrencyFormatter.format(p1.stakeAmount, p1.currencyCode)

                receiver.profitValue.value = p1.profitValue

                receiver.currency.value =
                    CurrencyFormatter.format(p1.currencyAmount, p1.currencyCode)

                receiver.stakeValue.value = p1.stakeValue
                receiver.dateValue.value =
                    CurrencyFormatter.format(p1.dateAmount, p1.currencyCode)

                receiver.dateLabel.value = p1.dateLabel

                receiver.emptyMessage.value = p1.emptyMessage

                receiver.isOffline.value = (p1.dateAmount > 0.0)

                // Both flags are reset on every update, so an earlier error or empty state is
                // cleared once new filter data arrives.
                receiver.hasError.value = false

                receiver.isEmpty.value = false

                Unit
            }
        }
    }

    /**
     * Builds the tag-3 reference: arity 1, preSignup on the authentication service as the owner
     * and name, flags 0 and tag 3. This makes invoke route to the preSignup call on the given
     * receiver.
     */
    constructor(receiver: Any?) : this(
        1,
        receiver,
        AuthenticationOauthApiService::class.java,
        "preSignup",
        "preSignup(Lcom/evdavio/apiclient/data/models/account/authweb/PreAuthRequestModel;)Lio/reactivex/Single;",
        0,
        3
    )
}
