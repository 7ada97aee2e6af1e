/*
 * Handles two unrelated clicks, chosen by the last constructor argument. Mode 0 applies a race
 * meeting toggle and posts MeetingSelection on the bus. Any other mode builds a cashout-suspended
 * title and message and hands them to a formatter. The other three arguments are cast per mode;
 * unlike the sibling listeners, the mode comes last and the second argument is typed as View.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import calrinex.CalrinexRaceRow
import cashout.CashoutMessageBuilder
import cashoutmodel.CashoutLegStatus
import app.ui.color.ColorResolver
import com.evdavio.apiclient.data.models.evtavio.placedbets.CashoutSuspensionStatus
import com.evdavio.apiclient.data.models.sports.calrinex.filters.MeetingModel
import com.evdavio.bettingapp.R
import com.evdavio.feature.evtavio.ui.presentation.ui.custom.cashout.CashoutContainerView
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.calrinex.CalrinexRaceFilterSelectEventViewHolder
import filters.MeetingSelection
import evtavio.PlacedBetsFormatter

class RaceFilterClickListener(selection: Any, meeting: View, rowSelected: Any, selectionMode: Int) :
    View.OnClickListener {

    val selection: Any = selection
    val meeting: View = meeting
    val rowSelected: Any = rowSelected
    val selectionMode: Int = selectionMode

    override fun onClick(view: View) {
        when (this.selectionMode) {
            0 -> selectRace(
                selection as CalrinexRaceFilterSelectEventViewHolder,
                meeting,
                rowSelected as MeetingModel
            )
            else -> showToast(
                selection as PlacedBetsFormatter,
                meeting as CashoutContainerView,
                rowSelected as ArrayList<CashoutLegStatus>?
            )
        }
    }

    private fun selectRace(holder: CalrinexRaceFilterSelectEventViewHolder, meeting: View, meetingModel: MeetingModel) {
        var meetingModelCopy = meetingModel
        // The meeting view must be a ToggleButton, and its current checked state decides between
        // clearing and selecting the whole meeting.
        val isChecked = (meeting as ToggleButton).isChecked
        if (!isChecked) {
            holder.deselectAll(meetingModelCopy)
            // When the toggle is unchecked, deselectAll handles the passed model first, and the
            // selection then posted is a fresh empty MeetingModel rather than the passed one.
            meetingModelCopy = MeetingModel()
        } else {
            for (event in meetingModelCopy.events) {
                // Marks each event of the passed model as selected in place and colours its text
                // view if the holder has one for that event id; events with no view are skipped.
                event.selected = true
                val eventTextView = holder.eventViews.get(event.eventId) as TextView?
                if (eventTextView != null) {
                    eventTextView.setTextColor(ColorResolver.getColor(holder.context, R.color.race_filter_selected))
                }
            }
        }
        val currentRow = holder.item as CalrinexRaceRow
        // The meeting id comes from the holder's current row, not from the model.
        holder.bus.post(MeetingSelection(currentRow.meetingId, meetingModelCopy))
    }

    private fun showToast(
        placedBetsFormatter: PlacedBetsFormatter,
        cashoutContainerView: CashoutContainerView,
        legStatuses: ArrayList<CashoutLegStatus>?
    ) {
        val title = cashoutContainerView.context.getString(R.string.cashout_suspended_title)
        val context = cashoutContainerView.context
        val message: String
        // A null status list gives the generic message.
        if (legStatuses != null) {
            // Legs whose suspension can be explained to the user
            val legStatusList = ArrayList<CashoutLegStatus>()
            // Keeps only legs whose status is not one of the six excluded ones. For example,
            // statuses [EVENT_OR_MARKET_SUSPENDED, LEG_LOST, EVENT_OR_MARKET_SUSPENDED] leave two
            // legs.
            for (leg in legStatuses) {
                val status = leg.status
                if (status != CashoutSuspensionStatus.UNKNOWN && status != CashoutSuspensionStatus.OFFER_TOO_SMALL
                    && status != CashoutSuspensionStatus.LEG_LOST
                    && status != CashoutSuspensionStatus.LEG_NOT_CASHOUT_ENABLED
                    && status != CashoutSuspensionStatus.NO_ACTIVE_LEGS
                    && status != CashoutSuspensionStatus.CASHOUT_DISABLED
                ) {
                    legStatusList.add(leg)
                }
            }
            // No kept legs gives the generic text, more than one gives a grouped message, and
            // exactly one gives a single-leg message.
            if (legStatusList.isEmpty()) {
                message = context.getString(R.string.cashout_suspended_generic)
            } else if (legStatusList.size > 1) {
                val textBuilder = StringBuilder()
                val statusMap = HashMap<CashoutSuspensionStatus, ArrayList<CashoutLegStatus>>()
                // Groups the kept legs by status. Each leg rebuilds the full list for its status,
                // and the map keeps one entry per status, so the two EVENT_OR_MARKET_SUSPENDED
                // legs above end up in one list and one appendLegsMessage call.
                for (leg in legStatusList) {
                    val status = leg.status
                    val legs = ArrayList<CashoutLegStatus>()
                    for (other in legStatusList) {
                        if (other.status == status) {
                            legs.add(other)
                        }
                    }
                    statusMap[status] = legs
                }
                // HashMap iteration order is unspecified, so the order of the status sections in
                // the message is not fixed.
                for ((status, legs) in statusMap) {
                    when (status) {
                        CashoutSuspensionStatus.EVENT_OR_MARKET_SUSPENDED ->
                            CashoutMessageBuilder.appendLegsMessage(textBuilder, legs, context, R.string.cashout_legs_unavailable, R.string.cashout_legs_reason)
                        CashoutSuspensionStatus.LEG_NOT_TRADED_LIVE ->
                            CashoutMessageBuilder.appendLegsMessage(textBuilder, legs, context, R.string.cashout_legs_unavailable, R.string.cashout_legs_not_traded_live_reason)
                        CashoutSuspensionStatus.LEG_HAS_SP_PRICE ->
                            CashoutMessageBuilder.appendLegsMessage(textBuilder, legs, context, R.string.cashout_legs_sp_price, R.string.cashout_legs_reason)
                        CashoutSuspensionStatus.SUSPENDED_DUE_PROMO_FUNDS ->
                            CashoutMessageBuilder.appendLegsMessage(textBuilder, legs, context, R.string.cashout_promo_funds, R.string.cashout_promo_funds)
                        else -> context.getString(R.string.cashout_suspended_generic)
                    }
                }
                message = textBuilder.toString()
            } else {
                val leg = legStatusList.first()
                // With one kept leg, its status picks the single-leg title and reason strings. For
                // example, [LEG_HAS_SP_PRICE, UNKNOWN] is filtered down to the SP-price leg and
                // uses the SP-price strings.
                message = when (leg.status) {
                    CashoutSuspensionStatus.EVENT_OR_MARKET_SUSPENDED ->
                        CashoutMessageBuilder.legMessage(leg, context, R.string.cashout_leg_suspended, R.string.cashout_leg_suspended_reason)
                    CashoutSuspensionStatus.LEG_NOT_TRADED_LIVE ->
                        CashoutMessageBuilder.legMessage(leg, context, R.string.cashout_leg_not_traded_live, R.string.cashout_leg_not_traded_live_reason)
                    CashoutSuspensionStatus.LEG_HAS_SP_PRICE ->
                        CashoutMessageBuilder.legMessage(leg, context, R.string.cashout_leg_sp_price, R.string.cashout_leg_sp_price_reason)
                    CashoutSuspensionStatus.SUSPENDED_DUE_PROMO_FUNDS -> context.getString(R.string.cashout_promo_funds)
                    else -> context.getString(R.string.cashout_suspended_generic)
                }
            }
        } else {
            message = context.getString(R.string.cashout_suspended_generic)
        }
        // The formatter always receives the cashout-suspended title, paired with whichever message
        // was built.
        placedBetsFormatter.invoke(title, message)
    }
}
