/*
 * Dispatches a click to one of five handlers, chosen by the mode given at construction. Each
 * handler casts owner and arg to the types that mode expects. Modes 0 and 3 and the final branch
 * post events on a bus taken from a holder or component. Mode 1 also posts, but only once per row,
 * and mode 2 hands two string resources to a formatter. The listener keeps no state of its own,
 * since all flags and selections live in the objects it casts, and a mode given objects of other
 * types fails with ClassCastException when clicked.
 */
package app.ui.adapters

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.jalvedor.messages.CalrinexOutcomeEvent
import app.parcel.TextResolver
import app.ui.adapters.ToggleTitleStyler.applyToggleStyle
import app.ui.messages.ToastHolder
import betbuilderlaunch.PellaDexLaunchData
import pelladex.PellaDexSource
import betbuilderlaunch.OpenPellaDex
import calrinex.PellaDexRowItem
import betfinderevents.WonTodayDistanceChanged
import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketResultModel
import com.evdavio.feature.velderio.ui.views.custom.inplay.eventlevel.ScorecastCouponComponent
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview.ShowMoreEventsViewHolder
import databinding.BetBuilderToggleRow
import leaderboard.QuickLaunchEntry
import leaderboardholders.QuickLaunchEntryViewHolder
import evtavio.PlacedBetsFormatter
import outcomemapping.OutcomeMapper
import overview.ShowMoreEventsRow
import inplay.overview.request.OptionalExtraRequest
import java.lang.ref.WeakReference

class CalrinexActionListener(
    private val mode: Int,
    private val owner: Any,
    private val arg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Any mode other than 0 to 3 goes to the coupon handler in the last branch.
        when (mode) {
            // Here arg is the holder and owner the toggle binding, the reverse of mode 0 in
            // ContactActionListener.
            0 -> {

                val holder = arg as CalrinexWonTodayHolder

                val item = holder.item as PellaDexRowItem

                val bindingArg = owner as BetBuilderToggleRow

                // Restyles the title from the toggle's new state: a checked toggle gets full
                // opacity, and an unchecked, disabled one is faded to 0.3 alpha.
                bindingArg.calrinexWonTodayDistance.applyToggleStyle(bindingArg.calrinexWonTodayDistanceTitle)

                item.distanceSelected = bindingArg.calrinexWonTodayDistance.isChecked

                holder.bus.post(WonTodayDistanceChanged(bindingArg.calrinexWonTodayDistance.isChecked))
            }

            1 -> {
                val holder = arg as ShowMoreEventsViewHolder
                val bindingArg = owner as ShowMoreEventsRow

                // Only the first click requests more events.
                if (!bindingArg.requested) {
                    // The flag is kept on the row object rather than in this listener, so it is
                    // shared by every listener built for the same row.
                    bindingArg.requested = true

                    val overviewMode = bindingArg.overviewMode
                    val id = bindingArg.id
                    val filter = bindingArg.filter

                    holder.bus.post(OptionalExtraRequest(overviewMode, id, filter))
                }
            }

            2 -> {
                val bindingArg = arg as AppCompatTextView

                (owner as PlacedBetsFormatter).invoke(
                    bindingArg.context.getString(R.string.EvtaVio_attributes_media_coefficient),
                    bindingArg.context.getString(R.string.EvtaVio_attributes_media_coefficient_full)
                )
            }

            3 -> {
                val holder = arg as QuickLaunchEntryViewHolder

                val bindingArg = owner as QuickLaunchEntry

                // An empty event id posts nothing; otherwise the id goes out both as parsed by
                // TextResolver.parseLong and as the raw string inside the launch data, tagged with
                // the leaderboard quick-launch source.
                if (bindingArg.eventId.isNotEmpty()) {

                    holder.bus.post(
                        OpenPellaDex(
                            TextResolver.parseLong(bindingArg.eventId),
                            PellaDexLaunchData(
                                bindingArg.eventId,
                                bindingArg.sportId,
                                PellaDexSource.LEADERBOARD_PELLADEX_QUICK_LAUNCH,
                                bindingArg.eventName
                            )
                        )
                    )
                }
            }

            else -> {
                val market = arg as MarketResultModel

                val component = owner as ScorecastCouponComponent

                // A null selected index returns at once, which also skips the reset steps at the
                // end; otherwise the index picks the outcome used by both branches.
                val index = component.selectedIndex?.toInt() ?: return

                // Without an initial selection, such an outcome only shows a hint toast.
                if (
                    !component.hasInitialSelection &&
                    component.outcomes[index].needsSelection
                ) {
                    val contextRef =
                        WeakReference(component.context)
                    val warningText =
                        component.context.getString(R.string.SportBook_PellaDex_ChooseTeamAndPlayer)
                    // Any toast still held in ToastHolder is cancelled first, so repeated taps
                    // replace the hint rather than queue it.
                    contextRef.get()?.run {
                        ToastHolder.currentToast?.cancel()
                        val toast = Toast.makeText(applicationContext, warningText, Toast.LENGTH_SHORT)
                        ToastHolder.currentToast = toast
                        toast?.show()
                    }
                } else {
                    val item = component.outcomes[index]

                    // An outcome with no market outcome posts nothing; otherwise a null label or
                    // sublabel reaches the mapper as an empty string, and the event is tagged
                    // "PreEventLevel".
                    item.marketOutcome?.let { description ->
                        component.bus.post(
                            CalrinexOutcomeEvent(
                                OutcomeMapper.toOutcome(
                                    item.label.orEmpty(),
                                    item.sublabel.orEmpty(),
                                    market,
                                    description
                                ),
                                item.eventId,
                                "PreEventLevel"
                            )
                        )
                    }
                }

                // Runs after either branch, so even a tap that only showed the hint resets the
                // texts and deselects the chosen outcome.
                component.resetTexts()
                component.outcomes[index].selected = false
            }
        }
    }
}
