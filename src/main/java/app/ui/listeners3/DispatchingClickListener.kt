/*
 * Routes a click to one of five handlers by caseId, casting the untyped target to the activity,
 * binder or fragment that case expects. Any caseId above 3, or below 0, falls through to the
 * game-launch case. The verification and game-launch cases start a presenter action with launch in
 * the scope ScopeProvider returns for that presenter, so onClick returns before the action
 * completes.
 */
package app.ui.listeners3

import android.view.View
import casino.CasinoGameLaunchAction
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.KYCOccupationSalaryFragment
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity
import kotlinx.coroutines.launch
import consent.ConsentType
import coroutine.ScopeProvider
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment
import login.ui.SettingsRowBinder
import presenters.factory.AccountVerificationLoadAction
import notificationevents.TrackingEvent
import viewutils.ViewVisibility

class DispatchingClickListener(@JvmField val target: Any, @JvmField val caseId: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val activity = target as AccountVerificationActivity
                ViewVisibility.hide(activity.findViewById<View>(2131428449))
                // The view is hidden and progress is shown before the load starts, so the loading
                // state is already visible while the launched action runs.
                activity.showProgress(true)
                val presenter = activity.presenter
                ScopeProvider.scopeOf(presenter).launch(
                    block = AccountVerificationLoadAction(presenter, null),
                )
            }
            1 -> {
                val eventSource = (target as SettingsRowBinder).eventSource
                // Posts an SMS opt-in tracking event. It differs from case 2 of
                // SettingsActionClickListener only in the consent type it carries.
                eventSource.bus.post(TrackingEvent(ConsentType.OPTIN_SMS))
            }
            2 -> KYCOccupationSalaryFragment.onViewClicked(target as KYCOccupationSalaryFragment, v)
            3 -> ArticleFragment.N4(target as ArticleFragment, v)
            else -> {
                // The clicked view is disabled before launching, so further taps on it cannot
                // start the launch action again; nothing in this method enables it again.
                v.isEnabled = false
                val presenter = (target as CasinoGameLaunchActivity).presenter
                ScopeProvider.scopeOf(presenter).launch(
                    block = CasinoGameLaunchAction(presenter, null),
                )
            }
        }
    }
}
