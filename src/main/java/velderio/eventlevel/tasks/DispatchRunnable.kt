/*
 * Runnable that carries out one of several deferred UI steps on a target, chosen by kind. It shows
 * a refresh spinner, reloads event coupons for the selected period, starts a row animator, or
 * calls Fragment.M4. The target's type must match the kind's cast, or run throws
 * ClassCastException.
 */
package velderio.eventlevel.tasks

import androidx.fragment.app.Fragment
import com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel.GetEventCouponsByGroupId
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.collaborators.model.EventLevelModelCollaborator
import com.evdavio.feature.velderio.ui.views.fragments.sports.VelderioFragment
import widget.CollapsibleRowLayout

class DispatchRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // If no swipe refresh layout is present, nothing happens.
            0 -> (target as VelderioFragment).swipeRefreshLayout?.setRefreshing(true)
            1 -> {
                val handler = target as EventLevelModelCollaborator
                val presenter = handler.eventSummaryListener
                // The period must be stored before the request parameters are built, because they
                // read presenter.periodId.
                presenter.periodId = handler.selectedPeriodId
                val listener = presenter.EventCouponsObserver()
                presenter.getEventCouponsByGroupId.execute(
                    listener,
                    GetEventCouponsByGroupId.Params.forEventCouponsByGroupIdAndPeriodId(
                        presenter.eventId,
                        presenter.groupId,
                        presenter.couponMode,
                        presenter.periodId,
                    ),
                )
            }
            // Any kind other than 0, 1 or 2 takes the last branch.
            2 -> (target as CollapsibleRowLayout).animator.start()
            else -> Fragment.M4(target as Fragment)
        }
    }
}
