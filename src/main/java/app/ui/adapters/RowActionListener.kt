/*
 * Handles four kinds of click by mode: a fifth filter toggle, a meeting tab, a quick-launch bet
 * builder item and a create-account view. Each branch casts owner and arg to the types it expects,
 * and every branch except the last posts on the holder's bus.
 */
package app.ui.adapters

import android.view.View
import analytics.AnalyticsHolder
import app.velderio.state2.KeyedRow
import calrinex.CalrinexFilterTogglesRow
import betfinderevents.FifthToggleChanged
import com.evdavio.core.bus.Bus
import com.evdavio.feature.account.ui.presentation.views.fragments.LastCreateAccountViewFragment
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.sports.TabMeetingViewHolder
import databinding.BetfinderTogglesBinding
import meetings.MeetingRow
import meetings.MeetingTab
import quicklaunch.QuickLaunchViewHolder
import quicklaunchitems.QuickLaunchItem

class RowActionListener(
    private val mode: Int,
    private val owner: Any,
    private val arg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val holder = owner as CalrinexRowViewHolder
                val item = holder.item as CalrinexFilterTogglesRow
                val bindingArg = arg as BetfinderTogglesBinding
                // The row keeps the toggle's new state, so the next bind in CalrinexRowViewHolder
                // restores it.
                item.fifthChecked = bindingArg.fifthToggle.isChecked

                val event = FifthToggleChanged(bindingArg.fifthToggle.isChecked)
                holder.bus.post(event)
            }

            1 -> {
                val holder = owner as TabMeetingViewHolder
                (holder.item as MeetingRow).selectedViewId = view.id
                // The clicked view's id is stored in the meeting row before KeyedRow is posted
                // with the tab's meeting id and that same row.
                val id = (arg as MeetingTab).meetingId
                holder.bus.post(KeyedRow(id, holder.item as MeetingRow))
            }

            2 -> {
                // The analytics event is logged with no parameters before the item's event is
                // posted.
                AnalyticsHolder.firebaseAnalytics.logEvent("bet_builder_from_quick_launch", null)

                (owner as QuickLaunchViewHolder).bus.post((arg as QuickLaunchItem.PellaDex).event)
            }

            else -> {
                LastCreateAccountViewFragment.handleClick(owner as LastCreateAccountViewFragment, arg as Bus, view)
            }
        }
    }
}
