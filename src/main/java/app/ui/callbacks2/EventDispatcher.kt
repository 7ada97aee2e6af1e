/*
 * Works like ActionDispatcher2: the opcode set at construction picks a branch that casts the
 * stored target and the incoming event, then runs one UI or view-model action. Opcodes 0..16 have
 * their own branches, and every other value falls to the else branch, which disposes a
 * subscription. Several branches cast the event only to check its type and then ignore its value.
 * Branches 12, 13 and 16 return values other than Unit: an empty stream, a loaded search state and
 * a selected filter.
 */
package app.ui.callbacks2

import analytics.BetslipAnalytics
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.fragment.app.DialogFragment
import jalvedor.action.JalvedorAction
import com.evdavio.feature.auth.ui.views.fragments.twofa.LoginFactorOneFragment
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.domain.interactors.DepositInteractor
import com.evdavio.feature.cashier.ui.presenters.WebViewFragmentBasePresenter
import com.evdavio.feature.cashier.ui.views.fragments.DepositBaseFragment
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchState
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.RequestCallbackViewModel
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.onValueChanged
import com.evdavio.feature.renbelor.zone.ui.components.CtcComponentsFragment
import com.evdavio.feature.search.ui.view.SearchActivity
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter
import databinding.FeaturedWidgetBinding
import limits.LimitsViewModel
import logging.AppLogger
import periods.ScreenBinding
import app.profitandloss.ProfitAndLossState
import routes.CasinoGameLaunchRoute
import searchresults.SearchResultState
import app.signup.ui.SignupAction
import streams.EventStream
import rxdisposable.SubscriptionHandle as Subscription

// Function adapter that hands its argument to one of several handlers, chosen by [opcode].
class EventDispatcher(@JvmField val target: Any?, @JvmField val opcode: Int) : (Any?) -> Any? {
    /**
     * The else branch disposes the target subscription and ignores the throwable, which may be
     * null.
     */
    override fun invoke(event: Any?): Any? = when (opcode) {
        0 -> (target as ScreenBinding).content.secondaryText.setText(event as String?)
        // The target is the widget list. If the container holds no CtcComponentsFragment, the list
        // is silently not delivered.
        1 -> { val binding = event as FeaturedWidgetBinding; binding.fragmentContainer.getFragment<CtcComponentsFragment?>()?.setComponents(target as List<com.evdavio.apiclient.data.models.widget.WidgetModel>); Unit }
        // The text itself is ignored, so every change of the field submits the factor.
        2 -> { event as CharSequence; (target as LoginFactorOneFragment).submitFactor(); Unit }
        3 -> { event as Int; (target as PellaDexPresenter).refresh(null); Unit }
        // The reverse of ResultDispatcher opcode 4: marks the jalvedor expanded, then dismisses the
        // dialog.
        4 -> { val dialog = event as DialogFragment; (target as MiniJalvedorFragment).setMiniExpanded(true); dialog.dismiss() }
        // The target is a no-argument function. The Long is cast, which allows null, but it is
        // never passed on.
        5 -> { event as Long?; (target as () -> Any?)(); Unit }
        // checkNotNull throws IllegalStateException when the presenter has no analytics, and in
        // that case no event is logged.
        6 -> { event as JalvedorAction?; checkNotNull((target as JalvedorPresenter).analytics); BetslipAnalytics.logEvent("StakeReOffered"); Unit }
        // The URL string is cast but unused. The route is built from the helper's view alone.
        7 -> { event as String; CasinoGameLaunchRoute((target as CasinoUrlHelper).view) }
        8 -> {
            // The error is logged first, and then a bare Unit is posted to errorEvent. postValue
            // allows this from a background thread.
            AppLogger.logger.error(event as Throwable)
            (target as LimitsViewModel).errorEvent.postValue(Unit)
            Unit
        }
        9 -> {
            val booleanValue = event as Boolean
            val presenter = (target as DepositBaseFragment).depositPresenter()
            // The Boolean goes into the request, and the callback is bound to the same presenter
            // that runs the interactor.
            presenter.interactor.execute(WebViewFragmentBasePresenter.Callback(presenter), DepositInteractor.Request(booleanValue))
            Unit
        }
        10 -> (target as RequestCallbackViewModel).let { onValueChanged(it, event as String) }
        11 -> { val intent = SignupAction.PasswordChanged(event as String); @Suppress("UNCHECKED_CAST") val onIntent = target as (SignupAction) -> Unit; onIntent(intent) }
        // An empty stream is returned, so selecting a category emits nothing downstream.
        12 -> { val selected = event as HomeEvents.CategorySelected; (target as CasinoHomeViewModel).selectedCategory = selected.category; EventStream.empty<Any>() }
        // The view model's results are updated first, and then its state is mapped to Loaded. The
        // last flag is nextPage > 0, so the -1 stored by ResultDispatcher opcode 11 when there is
        // no further page gives false.
        13 -> { val result = event as SearchResultState; (target as CasinoSearchViewModel).let { vm -> vm.update(result.results); vm.searchState.let { CasinoSearchState.Content.Loaded(it.results.map { x -> x.toItem() }, it.query, it.totalCount, it.nextPage > 0) } } }
        14 -> { val text = event as String; @Suppress("UNCHECKED_CAST") val state = target as MutableState<String>; state.value = text }
        // After the first cast, event is treated as a Boolean. True hides the progress bar, tabs
        // and pager and shows the error layout. False shows the progress bar and pager, and the
        // tabs unless tabsHidden is true.
        15 -> (target as SearchActivity).let { it.binding.progressBar.visibility = if (event as Boolean) View.GONE else View.VISIBLE; it.binding.tabLayout.visibility = if (event || it.viewModel.tabsHidden.value == true) View.GONE else View.VISIBLE; it.binding.viewPager.visibility = if (event) View.GONE else View.VISIBLE; it.binding.errorLayout.layoutErrorView.visibility = if (event) View.VISIBLE else View.GONE }
        // An out-of-range index or null filters falls back to the selected filter: index 5 with
        // three filters returns selectedFilter.value.
        16 -> { val index = event as Int; (target as ProfitAndLossState).let { it.filters.value?.getOrNull(index) ?: it.selectedFilter.value } }
        else -> { event as Throwable?; (target as Subscription).dispose(); Unit }
    }
}
