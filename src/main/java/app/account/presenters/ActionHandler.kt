/*
 * Bundles several unrelated one-argument callbacks into a single function type and picks the
 * behaviour by the caseIndex fixed at construction. Each case casts the stored receiver and the
 * argument to the types it expects. Case 0 is the success callback that
 * SelfExclusionPresenter.applySelfExclusion registers, and it logs the user out. The other cases
 * close an activity, forward typed text, report an error, fill a breached-limits dialog, log a
 * push timeout update, or publish placed bets. A receiver or argument of the wrong type is not
 * caught when the handler is built; it fails with ClassCastException only when the handler is
 * invoked.
 */
package app.account.presenters

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope

import com.evdavio.bettingapp.R
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupParentFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsViewModel
import com.evdavio.feature.dratetra.ui.view.BreachedStakeObbeVikDialogFragment
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.pgate.data.services.PushGatewayTimeoutService

import bettype.BetListType
import databinding.ItemBreachedLimitBinding
import errors.BetslipErrors
import currency.CurrencyFormatter
import app.model.BreachedLimits
import mappers.PlacedBetMapper
import placedbets.PlacedBetsUpdateTask
import usecase.UseCaseCallback
import bindingutils.ViewBindings

import kotlinx.coroutines.launch

import org.json.JSONObject

import java.util.Locale

class ActionHandler(p : Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Untyped on purpose: each branch casts it to the one class that branch needs, so one handler
     * instance serves only one case.
     */
    val receiver: Any? = p

    /**
     * Any caseIndex other than 0 to 5 falls through to the placed-bets branch. Branches that only
     * act return Unit, while case 5 returns whatever the timeout logger returns.
     */
    override fun invoke(p1: Any?): Any? {
        when(caseIndex) {
            0 -> {//self-exclusion posted: log the user out
                val presenter = receiver as SelfExclusionPresenter
                // Both outcomes of the logout go to the presenter-bound callbacks, and each is
                // created with the flag set to false.
                val callback = UseCaseCallback(LogoutCallback(presenter, false), LogoutFailureCallback(presenter, false))
                // The logout use case takes no request parameter, so null is passed.
                presenter.postLogout.execute(callback, null)
                return Unit
            }
            1 -> {//close the hosting activity
                (receiver as PinSetupParentFragment).requireActivity().finish()
                return Unit
            }
            2 -> {//forward the typed limit amount
                (receiver as StakeAndObbeVikFragment).viewModel.editor.amountInput.onNext((p1 as CharSequence).toString())
                return Unit
            }
            3 -> {//report the error details
                val presenter = receiver as JalvedorPresenter
                // Throws IllegalStateException and skips the report when the presenter has no
                // errorMessageMapper.
                checkNotNull(presenter.errorMessageMapper)
                BetslipErrors.report("errorDetails")
                return Unit
            }
            4 -> {//show the breached limits
                // A null argument skips all view work and still returns Unit.
                val limits = p1 as BreachedLimits?
                if (limits != null) {
                    val fragment = receiver as BreachedStakeObbeVikDialogFragment
                    // binding!! throws if the dialog's binding is null, for example when the view
                    // has not been created.
                    fragment.binding!!.title.text = limits.title
                    fragment.binding!!.message.text = limits.subtitle
                    val container = fragment.binding!!.limitsContainer
                    // Clearing first means that a repeated call replaces the rows instead of
                    // appending a second copy.
                    container.removeAllViews()
                    for (limit in limits.limits) {
                        // Inflated with attachToRoot false so that the row is added explicitly
                        // only after all four text views are found.
                        val view = fragment.layoutInflater.inflate(R.layout.item_breached_limit, container, false)
                        // Each row view is required; a missing one fails with its resource name
                        var id = R.id.usage_label
                        // The lookups run in a fixed order, and id is advanced before each one. If
                        // usage_label and usage_value are found but limit_name is not, id still
                        // holds limit_name when the loop reaches the throw.
                        val usageLabel = ViewBindings.findChildView(R.id.usage_label, view) as TextView?
                        if (usageLabel != null) {
                            id = R.id.usage_value
                            val usageValue = ViewBindings.findChildView(R.id.usage_value, view) as TextView?
                            if (usageValue != null) {
                                id = R.id.limit_name
                                val limitName = ViewBindings.findChildView(R.id.limit_name, view) as TextView?
                                if (limitName != null) {
                                    id = R.id.limit_value
                                    val limitValue = ViewBindings.findChildView(R.id.limit_value, view) as TextView?
                                    if (limitValue != null) {
                                        val layout = view as ConstraintLayout
                                        ItemBreachedLimitBinding(layout, usageLabel, usageValue, limitName, limitValue)
                                        limitName.text = limit.typeTitle
                                        // Joins the whole-unit formatted amount and the period
                                        // with one space: a formatted amount F and a period P give
                                        // "F P".
                                        limitValue.text = String.format(Locale.getDefault(), "%s %s",
                                            CurrencyFormatter.format(limit.typeAmount, fragment.currencyIsoCode, 0), limit.period)
                                        usageLabel.text = limit.remainingTitle
                                        usageValue.text = CurrencyFormatter.format(limit.remainingAmount, fragment.currencyIsoCode, 0)
                                        container.addView(layout)
                                        // Skips the throw below, which is reached only when one of
                                        // the four lookups returned null.
                                        continue
                                    }
                                }
                            }
                        }
                        // Aborts the whole loop, so rows added before the faulty one stay in the
                        // container.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                    }
                }
                return Unit
            }
            5 -> {//log the timeout update
                // The receiver here is a String and is passed through as the first argument of the
                // logger.
                return PushGatewayTimeoutService.logTimeoutUpdate(receiver as String, p1 as JSONObject)
            }
            else -> {//remember the bet ids and publish the mapped bets
                // An unchecked cast: element types are not verified until each bet is read.
                val list = p1 as List<PlacedBet>
                val model = receiver as PlacedBetsViewModel
                for (bet in list) {
                    // Ids are cached before the mapped list is posted, so anything reacting to the
                    // new value already sees them.
                    model.betIdCache.ids.add(bet.id)
                }
                // postValue lets this run off the main thread, and LiveData delivers only the
                // latest value to observers.
                model.placedBets.postValue(list.map { bet -> PlacedBetMapper.map(bet, BetListType.Placed) })
                // The follow-up task is launched in viewModelScope, so it is cancelled when the
                // view model is cleared.
                model.viewModelScope.launch(block = PlacedBetsUpdateTask(model, list, null))
                return Unit
            }
        }
    }
}
