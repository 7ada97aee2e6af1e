/*
 * Routes one argument to one of fifteen handlers picked by the opcode fixed at construction, so a
 * single class can serve as many different one-argument callbacks. Each instance pairs an untyped
 * target with an opcode. invoke casts both the target and the argument to the types that branch
 * expects, so a mismatched pair fails with a ClassCastException only when it is called. Branch 6
 * returns a new CasinoRoute and branch 13 returns whatever AsyncBuilders.fromSuspend builds. The
 * other branches return their handler's result or Unit.
 */
package app.ui.callbacks2

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import async.AsyncBuilders
import com.evdavio.apiclient.data.models.widget.BraraTroOutcome
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCCurrentAddressFragment
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.auth.ui.views.fragments.ResetPasswordFragment
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.RequestCallbackViewModel
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.submitCallbackRequest
import com.evdavio.feature.ratetheapp.domain.RateTheAppPrompt
import com.evdavio.feature.ratetheapp.ui.RateTheAppDialog
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import leaderboard.LeaderboardPresenter
import logging.AppLogger
import outcomes.OutcomeContext
import periods.ScreenBinding
import portal.PortalState
import portalscreen.PortalItem
import app.profitandloss.ProfitAndLossViewModel
import app.registration.WebViewFragment2
import routes.CasinoRoute
import rows.PasswordRow
import sections.HomeSection
import app.velderio.pelladex.SelectionListPresenter
import selectionmodel.SelectionEvent
import app.signup.ui.SignupAction
import account.registration.ValidatedField
import webbinding.WebViewBinding

// Function adapter that hands its argument to one of several handlers, chosen by [opcode].
class ActionDispatcher2(@JvmField val target: Any?, @JvmField val opcode: Int) : (Any?) -> Any? {
    /**
     * Any opcode outside 0..13 falls to the else branch, which reads the argument as a leaderboard
     * list, so an unknown opcode is not rejected.
     */
    override fun invoke(arg: Any?): Any? = when (opcode) {
        // The cast to String? lets a null argument reach setText unchanged.
        0 -> (target as ScreenBinding).content.primaryText.setText(arg as String?)
        1 -> { val s = arg as String; (target as WebViewFragment2).let { it.customNotification.show((it.binding as WebViewBinding).root, s) }; Unit }
        2 -> (target as ResetPasswordFragment).let {
            val field = arg as ValidatedField<*>
            AppLogger.logger.info("Validation triggered")
            // A throwaway model holding only the password gives the field's validator something to
            // check against the presenter's translations. field.value must be a String or the cast
            // throws.
            val model = AccountCreationModel().apply { password = field.value as String }
            field.validate(it.presenter.translations, model, null)
            // When the validated field is the first row, the second row must be a PasswordRow, and
            // it is flagged to show its error. Otherwise focus moves to the submit button.
            if (it.renderableRows[0] == field) {
                (it.renderableRows[1] as PasswordRow).showError = true
            } else {
                it.submitButton.requestFocus()
            }
            // The rows are redrawn after validation so that any new error state becomes visible.
            it.refreshRows()
            Unit
        }
        // The list always has 20 items, and each one is built from the same PortalState whatever
        // its index.
        3 -> { val scope = arg as LazyListScope; val state = target as PortalState; scope.items(20) { PortalItem(state) }; Unit }
        4 -> { val event = arg as SelectionEvent; (target as SelectionListPresenter).view.onSelected(event.selection); Unit }
        // If the fragment has no AppCompatActivity or no action bar, the null-aware chain drops
        // the title without error.
        5 -> { val title = arg as String?; ((target as StakeAndObbeVikFragment).activity as? AppCompatActivity)?.supportActionBar?.setTitle(title); Unit }
        // Only the last path segment of the URL string is passed into the route.
        6 -> (target as CasinoUrlHelper).let { CasinoRoute(it.view, CasinoUrlHelper.lastPathSegment(arg as String), HomeSection.Casino) }
        7 -> MainActivity.onRateTheAppResult(null, target as MainActivity, arg as RateTheAppDialog.Result)
        8 -> KYCCurrentAddressFragment.selectAddressType(target as KYCCurrentAddressFragment, arg as Int)
        9 -> (target as RequestCallbackViewModel).submitCallbackRequest(arg as String)
        // Assigning the Compose state makes every reader of it recompose with the new text.
        10 -> { val text = arg as String; @Suppress("UNCHECKED_CAST") val state = target as MutableState<String>; state.value = text }
        11 -> { val outcome = arg as BraraTroOutcome; val context = target as OutcomeContext; context.subscriptionManager.subscribeOutcome(context, outcome.outcomeId); Unit }
        12 -> { val intent = SignupAction.EmailChanged(arg as String); @Suppress("UNCHECKED_CAST") val onIntent = target as (SignupAction) -> Unit; onIntent(intent) }
        // The use case is read from the view model now, and its execute call with the filter id is
        // deferred into the suspend block handed to AsyncBuilders.fromSuspend.
        13 -> { val filterId = arg as Long; val getNetDeposit = (target as ProfitAndLossViewModel).getNetDeposit; AsyncBuilders.fromSuspend { getNetDeposit.execute(filterId) } }
        else -> { val events = arg as List<*>; (target as LeaderboardPresenter).setEntries(events); Unit }
    }

    /**
     * The source argument is ignored. A null activity is stored as is, and a later invoke then
     * fails on the non-null cast to MainActivity.
     */
    constructor(source: RateTheAppPrompt.Source?, activity: MainActivity?) : this(activity, 7)
}
