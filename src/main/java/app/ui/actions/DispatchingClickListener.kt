/*
 * Runs one of seven click handlers, chosen by the action number given at construction. target is
 * cast to the dialog, activity, view holder or selection model that the handler uses, and arg is
 * cast to that handler's data item. Neither cast is checked when the listener is built, so a
 * target or arg of the wrong type for the action throws ClassCastException only when the view is
 * clicked. Any action outside 0–5 falls to the last branch, which needs a ShowMoreHolder target
 * and a FixturesShowMoreItemsRow arg. Most branches post an event to the target's bus instead of
 * acting directly.
 */
package app.ui.actions

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evdavio.apiclient.data.models.inplay.overview.MarketTypeModel
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.evdavio.feature.betbuilderfixtures.ui.views.recyclerview.rows.FixturesShowMoreItemsRow
import com.evdavio.feature.velderio.ui.views.dialogs.inplay.MarketTypesListDialogFragment
import com.evdavio.pgate.data.models.PushGatewayKYCStrategyV2

import analytics.AnalyticsHolder
import pelladex.PellaDexEvent
import pelladex.PellaDexSource
import rowmodels.ScorecastRow
import app.jalvedor.messages.StakeSettledMessage
import filters.ToggleTango
import app.ui.adapters.CalrinexWonTodayHolder
import calrinex.PellaDexRowItem
import app.jalvedor.ui.JalvedorBetViewHolder
import app.jalvedor.items.JalvedorItem
import fixtureevents.ShowMoreEvent
import fixtures.ShowMoreHolder
import inplay.overview.request.MarketTypeRequest
import markettypeholders.MarketTypesHolder
import markettypeitems.MarketTypeSelection
import app.velderio.rows.ScorecastRowViewHolder
import databinding.BetBuilderToggleRow

class DispatchingClickListener(val action: Int, val target: Any, val arg: Any) : View.OnClickListener {

  override fun onClick(view: View?) {

    when (action) {

      0 -> {
        // The bare cast smart-casts arg, so the request below receives it as a MarketTypeModel.
        arg as MarketTypeModel
        with(target as MarketTypesListDialogFragment) {
          // The request uses the dialog's own overviewMode and eventId and is posted before the
          // dialog is dismissed.
          bus.post(MarketTypeRequest(overviewMode, eventId, arg))
          dismiss()
        }
      }

      1 -> {
        // The same strategy is passed to clickStart twice: once whole, and once as the result of
        // getStrategyForProvider(1).
        arg as PushGatewayKYCStrategyV2
        (target as AccountVerificationActivity).presenter.clickStart(
          arg, arg.getStrategyForProvider(1)
        )
      }

      2 -> {

        // The analytics event has no parameters and is logged before the event is posted.
        AnalyticsHolder.firebaseAnalytics.logEvent("bet_builder_from_quick_launch", null)

        (target as ScorecastRowViewHolder).bus.post(
          PellaDexEvent(
            (arg as ScorecastRow).fixtureId,
            arg.pellaDexFormApiToken,
            PellaDexSource.PELLADEX_QUICK_LAUNCH,
          )
        )
      }

      3 -> {
        val toggle = arg as BetBuilderToggleRow
        (target as CalrinexWonTodayHolder).apply {
          (item as PellaDexRowItem).thirdSelected = toggle.calrinexWonTodayThird.isChecked
          // The same isChecked value is stored on the row item and then posted in ToggleTango.
          bus.post(ToggleTango(toggle.calrinexWonTodayThird.isChecked))
        }
      }

      4 -> with(target as MarketTypeSelection) {
        // When hasOneMarketType is true the click does nothing and no list dialog opens.
        if (!hasOneMarketType) {
          val selectedMarketType = marketType
          val holder = arg as MarketTypesHolder
          val marketsList = MarketTypesListDialogFragment.newInstance(
            (holder.item as MarketTypeSelection).overviewMode,
            (holder.item as MarketTypeSelection).eventId,
            selectedMarketType,
            fixtureName,
          )
          // The holder's context must be an AppCompatActivity, or this cast throws.
          val activity = holder.context as AppCompatActivity
          marketsList.show(activity.supportFragmentManager, null)
        }
      }

      5 -> (target as JalvedorBetViewHolder).apply {
        // The last flag is the inverse of eachWayBetView.isActivated at the moment of the click.
        bus.post(StakeSettledMessage((arg as JalvedorItem).id, true, arg.stake, !eachWayBetView.isActivated))
      }

      else -> (target as ShowMoreHolder).bus.post(ShowMoreEvent(arg as FixturesShowMoreItemsRow))
    }
  }
}
