package app.ui.actions

import android.os.Bundle
import android.view.View

import androidx.media3.ui.c_2

import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikTableFragment
import com.evdavio.feature.velderio.ui.views.custom.HorseRacingBetButton
import com.evdavio.feature.velderio.ui.views.dialogs.inplay.UpcomingEventsSportsDialog
import com.evdavio.feature.velderio.ui.views.dialogs.inplay.eventlevel.ScorecastFilterDialogFragment
import com.evdavio.feature.velderio.ui.views.fragments.streaming.RaceCardHeaderFragment
import com.braintreepayments.api.S1_2
import com.braintreepayments.api.t0_2

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

import app.jalvedor.messages.CalrinexOutcomeEvent
import app.jalvedor.ui.JalvedorInfoViewHolder
import jalvedor.ComposeWidgets
import app.coupon.PlayerEntry

class ActionClickListener(
  val target: Any,
  val action: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> (target as UpcomingEventsSportsDialog).dismiss()
      1 -> with(target as ScorecastFilterDialogFragment) {
        bus.post(PlayerEntry(-1, ""))
        dismiss()
      }
      2 -> (target as RaceCardHeaderFragment).apply {
        presenter?.let {
          if (it.model != null) {
            it.isSubscribed = !it.isSubscribed
            it.updateCardHeader()
          }
        }
      }
      3 -> with((target as StakeAndObbeVikTableFragment.RemovalConfirmationDialog)) {
        val row = viewModel.limitRows.subject
        row.onNext(Unit)
        dismiss()
      }
      4 -> (target as JalvedorInfoViewHolder).bus.post(ComposeWidgets())
      5 -> {
        val controlView = (target as c_2.a_2).`this$0$`
        val player = controlView.f1
        if (player != null && player.isCommandAvailable(29)) {
          val params = controlView.f1.getTrackSelectionParams()
          val currentPlayer = controlView.f1
          // Drop audio track overrides and re-enable the audio track type
          currentPlayer.setTrackSelectionParams(
            params.buildUpon().clearOverridesOfType(1).enableTrackType(1).build()
          )
          val string = controlView.resources.getString(2132083494)
          controlView.f.d[1] = string
          controlView.k.dismiss()
        }
      }
      6 -> {
        val fragment = target as S1_2
        val bundle = Bundle()
        bundle.setClassLoader(t0_2::class.java.classLoader)
        bundle.putString("DROP_IN_EVENT_TYPE", "SHOW_VAULT_MANAGER")
        if (fragment.isAdded) {
          fragment.parentFragmentManager.D0(bundle, "DROP_IN_EVENT_REQUEST_KEY")
        }
      }
      7 -> IntercomArticleSearchActivity.c0(target as IntercomArticleSearchActivity, view)
      else -> {
        val button = target as HorseRacingBetButton
        if (!button.outcome.isOutcomeNotAvailable()) {
          button.bus.post(
            CalrinexOutcomeEvent(
              button.outcome,
              button.sportId,
              button.type,
              button.breadcrumbs,
              button.smartStatsTrackingInfo,
            )
          )
        }
      }
    }
  }
}
