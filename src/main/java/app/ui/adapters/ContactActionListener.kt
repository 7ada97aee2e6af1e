/*
 * Handles three kinds of click, chosen by the mode. A won-today toggle records its state and posts
 * MainToggleChanged. A contact row maps its channel type to a contact action and posts it as a
 * ContactActionEvent. A radio button's tag becomes the selected leaderboard filter. Owner and arg
 * are cast for each mode, so the code that builds the listener must pass the matching types.
 */
package app.ui.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import calrinex.PellaDexRowItem
import betfinderevents.MainToggleChanged
import contact.ContactViewHolder
import contactactions.ContactActionEvent
import contactactions.ContactFormAction
import contactactions.EmailAction
import contactactions.HelpCentreAction
import contactactions.LiveChatAction
import contactactions.NoContactAction
import contactactions.OpenUrlAction
import contactactions.RequestCallbackAction
import contactactions.SendTextAction
import contactactions.TwitterAction
import contactrows.ContactRow
import databinding.BetBuilderToggleRow
import leaderboard.LeaderboardFilterState

internal class ContactActionListener(
    private val mode: Int,
    private val owner: Any,
    private val arg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Here owner is the holder and arg the binding, the reverse of mode 0 in
            // CalrinexActionListener and ExpandActionListener.
            0 -> {
                val holder =
                    owner as CalrinexWonTodayHolder

                val item =
                    holder.item as PellaDexRowItem

                val bindingArg =
                    arg as BetBuilderToggleRow

                // The row item is updated from the fourth toggle before the event is posted, so
                // both carry the same checked value.
                item.fourthSelected =
                    bindingArg.calrinexWonTodayFourth.isChecked

                val event =
                    MainToggleChanged(
                        bindingArg.calrinexWonTodayFourth.isChecked
                    )

                holder.bus.post(event)
            }

            1 -> {
                val holder =
                    owner as ContactViewHolder

                (arg as ContactRow)
                    .contact.channel
                    .also { data ->

                        // Picks the action for the channel type; unknown or empty channels do nothing.
                        val target =
                            when (data.type) {

                                "REQUEST_A_CALLBACK" ->
                                    RequestCallbackAction

                                "CONTACT_FORM" ->
                                    ContactFormAction

                                "LIVE_CHAT" ->
                                    LiveChatAction

                                "EMAIL" ->
                                    EmailAction(
                                        data.email,
                                        data.subject,
                                        data.body
                                    )

                                "TEXT" ->
                                    SendTextAction(
                                        data.number,
                                        2
                                    )

                                "TWITTER" ->
                                    when {

                                        // A non-empty value wins, then a non-empty fallback; with
                                        // both empty, no contact action is offered. For value ""
                                        // and fallbackValue "x", the result is TwitterAction("x").
                                        data.value.isNotEmpty() ->
                                            TwitterAction(data.value)

                                        data.fallbackValue.isNotEmpty() ->
                                            TwitterAction(data.fallbackValue)

                                        else ->
                                            NoContactAction

                                    }

                                "URL" ->
                                    when {
                                        // Same value-then-fallback order as the Twitter case, but
                                        // it builds OpenUrlAction.
                                        data.value.isNotEmpty() ->
                                            OpenUrlAction(data.value)

                                        data.fallbackValue.isNotEmpty() ->
                                            OpenUrlAction(data.fallbackValue)

                                        else ->
                                            NoContactAction

                                    }

                                "HELP_CENTRE" ->
                                    HelpCentreAction

                                else ->
                                    NoContactAction

                            }

                        // Every channel type, including unmatched ones, posts exactly one event,
                        // so each tap on a contact row yields one ContactActionEvent.
                        holder.bus.post(
                            ContactActionEvent(
                                target
                            )
                        )

                    }
            }
            else -> {
                // The button's tag must be a String, and it is stored as the selected tag with no
                // further checks.
                val tag = (arg as AppCompatRadioButton).tag as String

                (owner as LeaderboardFilterState).selectedTag = tag
            }
        }
    }
}
