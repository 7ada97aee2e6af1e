/*
 * Picks a click handler from the action number: ten numbered cases and a fallback that dismisses
 * an InfoDialog. Each case casts target to the type it needs, so a mismatched target fails only on
 * click. The cases dismiss dialogs, open dialogs, change view visibility, navigate back or restart
 * the splash flow.
 */
package app.ui.actions

import android.view.View

import com.evdavio.feature.obrevo.ui.views.fragments.ProblemCheckListFragment
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikTableFragment
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import com.evdavio.feature.velderio.ui.views.dialogs.horses.TimeformDataRaceOverviewDialogFragment
import com.evdavio.feature.velderio.ui.views.dialogs.inplay.UpcomingEventsSportsDialog
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import com.evdavio.feature.velderio.ui.views.fragments.streaming.HRRaceCardHeaderFragment
import com.braintreepayments.api.u_2
import com.ixrerex.defaultui.view.FaceRetryFragment

import analytics.DebugLogger

import rowmodels.PellaDexMarketRow

import dialogs.InfoDialog

import codebindings.CopyRowBinding

import viewutils.ViewVisibility

class RoutingClickListener(
  val target: Any,
  val action: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> (target as UpcomingEventsSportsDialog).dismiss()
      // eventLevelView is called with a safe call, so the click does nothing while it is null.
      1 -> with((target as EventLevelFragment).presenter) {
        eventLevelView?.showMarkets(selectedMarketsCount)
      }
      2 -> {
        val frag = target as HRRaceCardHeaderFragment
        // If model or its timeformUri is null, the dialog is still opened, with "" as its
        // argument. DebugLogger.track runs after show returns.
        TimeformDataRaceOverviewDialogFragment.newInstance(frag.model?.timeformUri ?: "")
          .show(
            frag.parentFragmentManager,
            TimeformDataRaceOverviewDialogFragment::class.java.simpleName,
          )
          .also { DebugLogger.track(frag.raceId, "overview") }
      }
      3 -> (target as PellaDexMarketRow).callback.invoke()
      // The account group and copy-key button are shown, and the manual-code button is hidden.
      4 -> with(target as CopyRowBinding) {
        ViewVisibility.show(accountGroup)
        ViewVisibility.hide(buttonManualCode)
        ViewVisibility.show(buttonCopyKey)
      }
      // When the fragment is no longer attached, activity is null and the back press is skipped.
      5 -> (target as ProblemCheckListFragment).activity?.onBackPressed()
      6 -> {
        // Each click builds a new dialog and shows it in the fragment's childFragmentManager under
        // the tag given.
        StakeAndObbeVikTableFragment.RemovalConfirmationDialog()
          .show((target as StakeAndObbeVikTableFragment).childFragmentManager, "TAG_REMOVAL_DIALOG")
      }
      7 -> (target as u_2).N4(null)
      8 -> FaceRetryFragment.N4(target as FaceRetryFragment, view)
      9 -> {
        val splashPresenter = (target as SplashActivity).presenter
        // The splash view is reset before retry is called.
        splashPresenter.splashView.reset()
        splashPresenter.retry()
      }
      else -> (target as InfoDialog).dismiss()
    }
  }
}
