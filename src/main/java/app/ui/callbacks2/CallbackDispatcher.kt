/*
 * Routes a single untyped argument to one of eighteen handlers, picked by the case number fixed at
 * construction, after casting the target and the argument to the types that case needs. The
 * handlers touch login state, event-level errors, casino banners and search, a cashier guide
 * pager, a chart card and Compose placement, and share no state beyond the target. Cases 9 and 12
 * delegate to static functions, and in case 12 the target itself is a String. Case 10 returns
 * true, case 14 returns an Observable, the default returns the view model's events, and the other
 * private handlers return Unit. Any case outside 0 to 16 takes the default branch.
 */
package app.ui.callbacks2

import android.view.View
import jalvedor.action.JalvedorAction
import cashierbinding.CashierGuideBinding
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.banners.domain.models.BannersScreenModel
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.ui.views.fragments.CashierGuideFragment
import com.evdavio.feature.cashier.ui.views.fragments.WebViewFragment
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PlacedBetsAdapter
import com.evdavio.feature.mytransactions.ui.presentation.views.setData
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.EventLevelPresenter
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import app.parcel.ErrorLogger
import app.ui.EventLevelView
import com.evdavio.core.bus.Bus
import events.EventLevelErrorEvent
import events.EventLevelResetEvent
import account.registration.ValidatedField
import input.PointerInputBlock
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.layout.Placeable
import sgportalbinding.StakeAndObbeVikBinding
import logging.AppLogger
import login.LoginState
import loginscreen.LoginScreenData
import loginscreen.LoginScreenState
import loginscreen.LoginScreenViewModel
import app.registration.ChangePasswordFragment
import app.ui.binding3.ItemCardBinding
import app.profitandloss.ChartData
import app.profitandloss.ProfitAndLossViewModel
import navigation.NavigationEvent
import rxdisposable.SubscriptionHandle
import kotlinx.coroutines.rx2.asObservable
import screen.ScreenBinding
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import searchbinding.CasinoSearchBinding

/** Single-argument callback whose behaviour is chosen by [case]. */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val case: Int) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      when (case) {
         0 -> {
            return showTitle(p1 as String?)
         }
         1 -> {
            return onLoadingChanged(p1 as Boolean)
         }
         2 -> {
            return submitPassword(p1 as ValidatedField<*>)
         }
         3 -> {
            return showLoginError(p1 as BvApiException?)
         }
         4 -> {
            return onViewClicked(p1 as View)
         }
         5 -> {
            return onNetworkError(p1 as NetworkConnectionException?)
         }
         6 -> {
            return setQuestionActivated(p1 as Boolean)
         }
         7 -> {
            return onEachWayChanged(p1 as JalvedorAction)
         }
         8 -> {
            return placeContent(p1 as Placeable.PlacementScope)
         }
         9 -> {
            return MainActivity.onNavigationEvent(target as MainActivity, p1 as NavigationEvent.Target)
         }
         10 -> {
            return showGuidePage(p1 as Int)
         }
         11 -> {
            return onPageLoaded(p1 as Boolean)
         }
         12 -> {
            return PushGatewayTimeoutService.onSubscribe(target as String, p1 as SubscriptionHandle)
         }
         13 -> {
            return notifyBetChanged(p1 as Int)
         }
         14 -> {
            return loadBanners(p1 as String)
         }
         15 -> {
            return setNoResultsVisible(p1 as Boolean)
         }
         16 -> {
            return showChart(p1 as ChartData)
         }
         else -> {
            return refresh(p1 as Unit)
         }
      }
   }

   private fun showTitle(title: String?) {
      (target as ScreenBinding).title.setText(title)
   }

   /**
    * Reports state.error only when loading has finished without a successful login. While loading
    * is still true, or after success, nothing happens.
    */
   private fun onLoadingChanged(isLoading: Boolean) {
      if (!isLoading) {
         val state = target as LoginState
         if (!state.loginSuccess) {
            ErrorLogger.report(state.error)
         }
      }
   }

   /**
    * Wraps the field's value in a fresh AccountCreationModel with only the password set, then has
    * the field validate itself against the presenter's validator, passing null as the third
    * argument. The value must be a String or the cast throws.
    */
   private fun submitPassword(row: ValidatedField<*>) {
      val model = AccountCreationModel()
      model.password = row.value as String
      val presenter = (target as ChangePasswordFragment).presenter
      row.validate(presenter.validator, model, null)
   }

   /**
    * Replaces the whole UI state with Loaded holding only the error message. A null error gives a
    * null errorMessage.
    */
   private fun showLoginError(error: BvApiException?) {
      (target as LoginScreenViewModel).uiState.value =
         LoginScreenState.Loaded(LoginScreenData(errorMessage = error?.message))
   }

   private fun onViewClicked(view: View) {
      (target as PointerInputBlock).onClick()
   }

   /**
    * The steps run in this order: show the generic error on the attached view, post the error
    * event and then the reset event on the shared Bus, and finally hide loading. If no view is
    * attached, both view calls are skipped but both events are still posted.
    */
   private fun onNetworkError(e: NetworkConnectionException?) {
      AppLogger.tree.debug("Got network error: %s", e?.message)
      val presenter = target as EventLevelPresenter
      (presenter.attachedView as EventLevelView?)?.showGenericError()
      Bus.getInstance().post(EventLevelErrorEvent)
      Bus.getInstance().post(EventLevelResetEvent)
      (presenter.attachedView as EventLevelView?)?.hideLoading()
   }

   private fun setQuestionActivated(isActive: Boolean) {
      ((target as StakeAndObbeVikFragment).binding as StakeAndObbeVikBinding)
         .limitsContent.content.indicator.isActivated = isActive
   }

   private fun onEachWayChanged(action: JalvedorAction) {
      (target as JalvedorPresenter).logger.log("eachWayChanged")
   }

   /**
    * place is a member of PlacementScope, hence the with block; the target is positioned at offset
    * (0, 0).
    */
   private fun placeContent(scope: Placeable.PlacementScope) {
      with(scope) { (target as Placeable).place(0, 0) }
   }

   /**
    * Moves the guide pager to the given position and returns true unconditionally.
    */
   private fun showGuidePage(position: Int): Boolean {
      ((target as CashierGuideFragment).binding as CashierGuideBinding).pager.setCurrentItem(position)
      return true
   }

   /**
    * A false value does nothing. On true the presenter opens its own startUrl.
    */
   private fun onPageLoaded(loaded: Boolean) {
      if (loaded) {
         val presenter = (target as WebViewFragment).presenter()
         presenter.openUrl(presenter.startUrl)
      }
   }

   private fun notifyBetChanged(index: Int) {
      (target as PlacedBetsAdapter).notifyItemChanged(index)
   }

   /**
    * asObservable turns the coroutine Flow into a cold Observable. The flow is collected only when
    * something subscribes, and each subscription collects it again.
    */
   private fun loadBanners(key: String): Any {
      val flow: Flow<BannersScreenModel> = (target as CasinoHomeViewModel).bannersUseCase.execute(key)
      return flow.asObservable(EmptyCoroutineContext)
   }

   private fun setNoResultsVisible(visible: Boolean) {
      val noResults = ((target as CasinoSearchFragment).binding as CasinoSearchBinding).emptyState.noResults
      // The test is written negated, but the mapping is the usual one: true gives 0 (VISIBLE) and
      // false gives 8 (GONE).
      noResults.visibility = if (!visible) 8 else 0
   }

   /**
    * The chart receives the full data, while the title and value texts show the x-axis start and
    * end labels.
    */
   private fun showChart(chartData: ChartData) {
      val binding = target as ItemCardBinding
      binding.chartSection.chart.setData(chartData)
      val chartSection = binding.chartSection
      chartSection.titleText.setText(chartData.xAxisStartLabel)
      chartSection.valueText.setText(chartData.xAxisEndLabel)
   }

   /**
    * Returns the view model's events object to the caller; the Unit argument carries nothing.
    */
   private fun refresh(unit: Unit) = (target as ProfitAndLossViewModel).events
}
