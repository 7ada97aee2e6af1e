/*
 * Works like the other dispatchers: a stored target and a construction-time opcode choose which
 * handler runs on the incoming argument. Opcodes 4, 10 and 11 undo or refill what EventDispatcher
 * opcode 4, ActionDispatcher2 opcode 11 and EventDispatcher opcode 13 rely on: collapsing the mini
 * view, unsubscribing an outcome and filling the search results that are later mapped to Loaded.
 * Any opcode outside 0..13 goes to the else branch, which hands a list to the leaderboard.
 */
package app.ui.callbacks2

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.evdavio.apiclient.data.models.widget.BraraTroOutcome
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCCurrentAddressFragment
import com.evdavio.feature.auth.ui.views.fragments.ResetPasswordFragment
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.cashier.ui.views.fragments.DepositBaseFragment
import com.evdavio.feature.casino.domain.models.SoughtGames
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.RequestCallbackViewModel
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.handleCallbackInput
import com.evdavio.feature.obrevo.ui.viewmodels.ObreVoEvent
import com.evdavio.feature.obrevo.ui.viewmodels.ObreVoViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import errors.ErrorHandlers
import app.gamecards.CardEvent
import app.gamecards.ListAction
import kotlinx.coroutines.launch
import leaderboard.LeaderboardPresenter
import limits.LimitsViewModel
import app.ui.binding.ComposeRadioBinding
import logging.AppLogger
import app.model.BreachedLimits
import navigation.NavigationRelay
import app.navigation3.SportsAction
import outcomes.OutcomeContext
import periods.ScreenBinding
import viewutils.RadioGroupListenerHelper
import rx.hooks.RxHooks
import support.SupportLogs
import tiles.TileMapper

// Function adapter that hands its argument to one of several handlers, chosen by [opcode].
class ResultDispatcher(@JvmField val target: Any?, @JvmField val opcode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (opcode) {
        // This uses the same selection helper as branch 5, but passes false as the last flag.
        0 -> { val id = arg as Int; RadioGroupListenerHelper.select((target as ScreenBinding).content.llPeriods, id, false); Unit }
        // The typed text is ignored. Submit is enabled only while the email field is neither null
        // nor empty.
        1 -> { arg as CharSequence; (target as ResetPasswordFragment).let { it.submitButton.isEnabled = !it.emailField.text.isNullOrEmpty() }; Unit }
        // The event is handled in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        2 -> { val event = ObreVoEvent.InputChanged(arg as String); val viewModel = target as ObreVoViewModel; viewModel.viewModelScope.launch { viewModel.handleEvent(event) }; Unit }
        3 -> (target as NavigationRelay)._action.onNext(arg as SportsAction)
        // Collapses the mini jalvedor first, then dismisses the dialog it was given.
        4 -> { val d = arg as DialogFragment; (target as MiniJalvedorFragment).let { it.setMiniExpanded(false); d.dismiss() } }
        5 -> { val id = arg as Int; RadioGroupListenerHelper.select(((target as StakeAndObbeVikFragment).binding as ComposeRadioBinding).questionBlock.snlLimitsPeriods, id, true); Unit }
        // The limits are posted even when null, and loading is always cleared afterwards.
        6 -> { val limits = arg as BreachedLimits?; (target as LimitsViewModel).let { it.breachedLimits.postValue(limits); it.loading.postValue(false) } }
        7 -> KYCCurrentAddressFragment.onAddressSelected(target as KYCCurrentAddressFragment, arg as String)
        // An error message is shown only when the exception and its localized message are both
        // non-null. The payment state is reset and loading is hidden in every case, even for a
        // null exception.
        8 -> { val e = arg as Exception?; AppLogger.logger.debug(SupportLogs.describe(e, "PayPal ")); (target as DepositBaseFragment).let { e?.localizedMessage?.let(it::showErrorMessage); it.resetPaymentState(); it.hideLoading() }; Unit }
        9 -> (target as RequestCallbackViewModel).handleCallbackInput(arg as String)
        10 -> { val outcome = arg as BraraTroOutcome; val context = target as OutcomeContext; context.subscriptionManager.unSubscribeOutcome(context, outcome.outcomeId); Unit }
        // The results are replaced in full. Games whose studio id is 172 are dropped unless the
        // feature flag is on. A missing next page becomes -1. totalCount becomes 0 when the
        // filtered list is empty, so if every game is dropped from a response with totalCount 10,
        // the stored total is 0. The same state object is returned.
        11 -> { val sg = arg as SoughtGames; (target as CasinoSearchViewModel).let { vm -> vm.searchState.let { state -> state.results.clear(); state.results.addAll(TileMapper.fromGames(sg.games.filter { game -> vm.featureFlag.isEnabled("AD_10611_SHOW_PRAGMATIC_BINGO_GAMES") || game.studio?.id != 172L })); state.nextPage = sg.nextPageNumber?.toInt() ?: -1; state.totalCount = if (state.results.isEmpty()) 0 else sg.totalCount; state } } }
        // The when covers each card event type and turns it into the matching list action for the
        // target callback.
        12 -> { val e = arg as CardEvent; @Suppress("UNCHECKED_CAST") val af = target as (ListAction) -> Unit; when (e) {
            is CardEvent.GameClickEvent -> af(ListAction.GameClickAction(e.gameId))
            is CardEvent.FavClickEvent -> af(ListAction.FavClickAction(e.gameId, e.isFavourite))
        }}
        // RxHooks.handleError is called only when the policy's tryHandle returns false for this
        // throwable.
        13 -> { val throwable = arg as Throwable; (target as ErrorHandlers.ErrorPolicy).let { if (!it.tryHandle(throwable)) RxHooks.handleError(throwable) }; Unit }
        else -> { val list = arg as List<*>; (target as LeaderboardPresenter).setEntries(list); Unit }
    }
}
