/*
 * Runs one of eight click actions chosen by an integer type, casting the untyped target to the
 * class each branch expects. The settings, error-dialog and leaderboard branches reload data.
 * Others close the reset-password flow, send a time-out choice, post a row's URI on its bus, or
 * start a cashout animation that depends on which view was tapped.
 */
package app.ui.listeners3

import android.view.View
import app.fragment.ErrorDialogFragment
import app.navigation.NavigationEvent
import viewutils.ViewVisibility
import app.widgets.CollapsibleRowLayout
import jalvedor.events.JalvedorUriEvent
import jalvedor.rows.JalvedorRow
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity
import com.evdavio.feature.auth.ui.views.fragments.ResetPasswordFragment
import com.evdavio.feature.betbuilderfixtures.ui.views.fragments.LeaderboardFragment
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutBannerFragment
import io.intercom.android.sdk.activities.IntercomCarouselActivity

class ViewActionClickListener(val target: Any, val actionType: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val settingsActivity = target as SettingsActivity
                // Replaces the error view with the progress view so the retry shows loading, then
                // calls both loadSettings and refresh on the presenter.
                settingsActivity.errorView.visibility = View.GONE
                settingsActivity.progressView.visibility = View.VISIBLE
                val presenter = settingsActivity.presenter
                presenter.loadSettings()
                presenter.refresh()
            }

            1 -> {
                val resetPasswordFragment = target as ResetPasswordFragment
                // Finishes the hosting activity when there is one, and posts the close event even
                // when there is not.
                resetPasswordFragment.activity?.finish()
                resetPasswordFragment.presenter.bus.post(NavigationEvent.Close(null))
            }

            2 -> {
                val timeoutRecordListener = target as TimeOutBannerFragment.BannerButtons
                // Sends true as the time-out choice; DialogActionClickListener type 4 sends false.
                timeoutRecordListener.viewModel.onTimeOutChoice(true)
            }

            3 -> {
                val jalvedorRow = target as JalvedorRow
                val bus = jalvedorRow.bus
                val contextId = jalvedorRow.item.contextId
                val uri = jalvedorRow.item.target.uri
                // The event carries only the item's target URI.
                bus.post(JalvedorUriEvent(uri))
            }

            4 -> {
                val collapsibleRowLayout = target as CollapsibleRowLayout

                // Animations are reset first so only the animator for the tapped item runs; a view
                // with neither id just resets.
                collapsibleRowLayout.resetAnimations()
                if (view.id == R.id.cashout_collapsible_item) {
                    collapsibleRowLayout.cashoutAnimator.start()
                } else if (view.id == R.id.cashoutall_collapsible_item) {
                    collapsibleRowLayout.cashoutAllAnimator.start()
                }
            }

            5 -> {
                // Delegates to IntercomCarouselActivity.b0 with the activity and the clicked view.
                IntercomCarouselActivity.b0(target as IntercomCarouselActivity, view)
            }

            6 -> {
                val errorDialogFragment = target as ErrorDialogFragment
                // Retry from the error dialog asks the server for the data again.
                errorDialogFragment.requestDataFromServer()
            }

            else -> {
                val leaderboardFragment = target as LeaderboardFragment
                // Hides the refresh control before asking the presenter to load the leaderboard
                // again.
                ViewVisibility.hide(leaderboardFragment.worldcupRefresh)
                leaderboardFragment.presenter.loadLeaderboard()
            }
        }
    }
}
