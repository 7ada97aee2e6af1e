/*
 * Adapts many unrelated screen callbacks to one Function1 type. Each instance holds an untyped
 * target and a case number fixed at construction. invoke casts the target and the single argument
 * to the types that case expects and calls one handler, so a mismatched target or argument only
 * shows up as a ClassCastException when the callback fires. The private handlers for cases 2, 8
 * and 9 return values the caller consumes: a Boolean, a banner result and an Rx stream. Any case
 * number outside 0 to 12 falls through to the back-press handler.
 */
package app.ui.callbacks2

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavHostController
import jalvedor.action.JalvedorAction
import chat.SupportChatViewModel
import com.evdavio.feature.account.domain.data.models.AccountAddress
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCCurrentAddressFragment
import com.evdavio.feature.auth.ui.activities.BaseAuthActivity
import com.evdavio.feature.banners.domain.models.BannersScreenModel
import com.evdavio.feature.betbuilderfixtures.domain.models.LeaderboardFullDataModel
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeResult
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchIntent
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel
import com.evdavio.feature.casino.ui.mvi.search.SearchResultItem
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.collaborators.model.EventLevelModelCollaborator
import com.evdavio.pgate.data.models.inplay.PushGatewayEventMarketSummaryItemModel
import com.evdavio.rdl.RDLSettingsRowFragment
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import leaderboard.LeaderboardEmitter
import sgportalbinding.StakeAndObbeVikBinding
import app.adapters.RxFunctionAdapter
import logging.AppLogger
import mappers.ResultMapper
import rxdisposable.SubscriptionHandle
import screen.ScreenBinding
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import searchbinding.CasinoSearchBinding
import viewutils.RadioGroupListenerHelper

/** Single-argument callback whose behaviour is chosen by [case]. */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val case: Int) : Function1<Any?, Any?> {
   /**
    * Nullable casts such as String? and the model types let null reach handlers that accept it.
    * The non-null casts to Int, Boolean and the other types throw on null.
    */
   override fun invoke(p1: Any?): Any? {
      when (case) {
         0 -> {
            return showMessage(p1 as String?)
         }
         1 -> {
            return selectCategory(p1 as Int)
         }
         2 -> {
            return isNewer(p1 as PushGatewayEventMarketSummaryItemModel?)
         }
         3 -> {
            return openEvent(p1 as String)
         }
         4 -> {
            return onAcceptPriceChanges(p1 as JalvedorAction)
         }
         5 -> {
            return dismissDialog(p1 as Unit)
         }
         6 -> {
            return onSubscribed(p1 as SubscriptionHandle)
         }
         7 -> {
            // Cases 7 and 10 pass the target explicitly to a static function on the target's own
            // class instead of calling a private handler here.
            return KYCCurrentAddressFragment.onAddressSelected(target as KYCCurrentAddressFragment, p1 as AccountAddress)
         }
         8 -> {
            return toBannerState(p1 as BannersScreenModel)
         }
         9 -> {
            return switchFavourite(p1 as CasinoSearchIntent.FavouriteToggle)
         }
         10 -> {
            return OverlayPresenter.b(target as OverlayPresenter, p1 as AppConfig)
         }
         11 -> {
            return onLeaderboard(p1 as LeaderboardFullDataModel?)
         }
         12 -> {
            return setRecentVisible(p1 as Boolean)
         }
         else -> {
            // Reached by every unmatched case number, including negative values and values above
            // 12.
            return onBackPressed(p1 as OnBackPressedCallback)
         }
      }
   }

   private fun showMessage(message: String?) {
      (target as ScreenBinding).messageSection.messageText.setText(message)
   }

   private fun selectCategory(id: Int) {
      val categories = ((target as StakeAndObbeVikFragment).binding as StakeAndObbeVikBinding).snlLimitsCategories
      RadioGroupListenerHelper.select(categories, id, true)
   }

   /**
    * A null model never counts as newer. The comparison is strict, so with lastTimestamp 100 an
    * update stamped 101 passes but one stamped 100 is rejected.
    */
   private fun isNewer(model: PushGatewayEventMarketSummaryItemModel?): Boolean =
      model != null && model.timestamp > (target as EventLevelModelCollaborator).lastTimestamp

   private fun openEvent(eventLink: String) {
      val navController = target as NavHostController
      // Form-encoding the link turns characters like '/' into %2F and spaces into '+', so the
      // whole link fills the single {eventLink} route segment instead of splitting into extra path
      // segments.
      val encoded = URLEncoder.encode(eventLink, StandardCharsets.UTF_8.toString())
      navController.navigate("event/{eventLink}".replace("{eventLink}", encoded))
   }

   /**
    * Only records the action name in the presenter's logger; the action's contents are not
    * inspected.
    */
   private fun onAcceptPriceChanges(action: JalvedorAction) {
      (target as JalvedorPresenter).logger.log("acceptPriceChanges")
   }

   private fun dismissDialog(unit: Unit) {
      (target as RDLSettingsRowFragment.SettingsDialogFragment).dismiss()
   }

   private fun onSubscribed(handle: SubscriptionHandle) {
      (target as SupportChatViewModel).loadMessages.postValue(true)
   }

   /**
    * Loaded also stores the items on the view model's banners field before wrapping them. Error
    * wraps its error. Any other subtype throws NoWhenBranchMatchedException.
    */
   private fun toBannerState(model: BannersScreenModel): CasinoHomeResult.Banners {
      val state: CasinoHomeResult.Banners
      if (model is BannersScreenModel.Loaded) {
         (target as CasinoHomeViewModel).banners = model.bannerItems
         state = CasinoHomeResult.Banners.Loaded(model.bannerItems)
      } else {
         if (model !is BannersScreenModel.Error) {
            throw NoWhenBranchMatchedException()
         }

         state = CasinoHomeResult.Banners.Error(model.error)
      }

      return state
   }

   /**
    * Builds the stream without subscribing: the use case result becomes an Observable, and each
    * item passes through ResultMapper(7) and is cast to SearchResultItem. Work runs on the io
    * scheduler and results are delivered on the ui scheduler, and the caller must subscribe.
    */
   private fun switchFavourite(toggle: CasinoSearchIntent.FavouriteToggle): Any {
      val viewModel = target as CasinoSearchViewModel
      val stream = viewModel.actionProcessorHolder.switchFavouriteGameUseCase
         .invoke(SwitchFavouriteGameData(toggle.gameId, toggle.favourite))
         .toObservable()
      val mapper = ResultMapper(7)
      val results = stream.map(RxFunctionAdapter(mapper, 7)).cast(SearchResultItem::class.java)
      val schedulers = viewModel.actionProcessorHolder.schedulerProvider
      return results.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
   }

   private fun onLeaderboard(leaderboard: LeaderboardFullDataModel?) {
      (target as LeaderboardEmitter.Handler).accept(leaderboard)
   }

   private fun setRecentVisible(visible: Boolean) {
      val recent = ((target as CasinoSearchFragment).binding as CasinoSearchBinding).recentSearches.recent
      // 0 and 8 are View.VISIBLE and View.GONE, so hiding removes the list from layout rather than
      // leaving blank space.
      recent.visibility = if (visible) 0 else 8
   }

   /**
    * Logs the callback only when isBackPressAllowed is false; nothing else is done in either case.
    */
   private fun onBackPressed(callback: OnBackPressedCallback) {
      if (!(target as BaseAuthActivity).isBackPressAllowed) {
         AppLogger.tree.log("OnBackPress is called on " + callback)
      }
   }
}
