/*
 * Routes a click by mode to one of six handlers. Two of them restyle or format text, and the rest
 * delegate to a static handleClick, post a bus message or call an item-click callback. Owner and
 * arg are cast to the types each mode expects, so a listener built with the wrong pair fails with
 * ClassCastException when clicked.
 */
package app.ui.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.adapters.ToggleTitleStyler.applyToggleStyle
import calrinex.PellaDexRowItem
import betfinderevents.ImprovingHorsesChanged
import com.evdavio.commons.presentation.views.custom.ExpandableTextView
import com.evdavio.core.navigation.model.StaticPagesDetailCta
import com.evdavio.feature.account.ui.presentation.views.adapters.OccupationViewHolder
import databinding.BetBuilderToggleRow
import kotlin.jvm.functions.Function1
import leaderboard.StaticPageEntry
import leaderboardholders.StaticPageEntryViewHolder
import evtavio.PlacedBetsFormatter
import com.evdavio.apiclient.data.models.account.kyc.Occupation as Occupation2
import app.ui.click.SelectionAdapter
import accountmenu.MyAccountSelection

internal class ExpandActionListener(
    private val mode: Int,
    private val owner: Any,
    private val arg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Follows the same sequence as mode 0 of CalrinexActionListener, on the
            // improving-horses toggle: restyle the title, store the checked state on the item,
            // then post ImprovingHorsesChanged.
            0 -> {
                val holder =
                    arg as CalrinexWonTodayHolder

                val item =
                    holder.item as PellaDexRowItem

                val bindingArg =
                    owner as BetBuilderToggleRow

                bindingArg.calrinexImprovingHorses
                    .applyToggleStyle(
                        bindingArg.calrinexImprovingHorsesTitle
                    )

                item.horsesSelected =
                    bindingArg.calrinexImprovingHorses.isChecked

                val event =
                    ImprovingHorsesChanged(
                        bindingArg.calrinexImprovingHorses.isChecked
                    )

                holder.bus.post(event)
            }

            1 -> {

                // This mode calls the same formatter as mode 2 of CalrinexActionListener, only
                // with the home/away coefficient strings.
                val bindingArg = arg as AppCompatTextView

                (owner as PlacedBetsFormatter)
                    .invoke(
                        bindingArg.context.getString(R.string.EvtaVio_attributes_home_highlights_away_coefficient),
                        bindingArg.context.getString(R.string.EvtaVio_attributes_home_highlights_away_coefficient_full)
                    )
            }

            2 -> {
                // Delegates with the outer listener, the text view and the clicked view;
                // ExpandableTextView decides what the click does.
                ExpandableTextView.handleClick(
                    owner as View.OnClickListener, arg as ExpandableTextView, view
                )
            }

            3 -> {
                // The cast to Function1 only checks that owner is a function, because its
                // parameter type is erased; a mismatch shows up only when it is called.
                OccupationViewHolder.handleClick(
                    owner as Function1<Occupation2, Unit>, arg as Occupation2, view
                )
            }

            // Builds the message from the entry's page id and posts it on the holder's bus.
            4 -> {

                (owner as StaticPageEntryViewHolder)
                    .bus.post(
                        StaticPagesDetailCta.toCtaMessage((arg as StaticPageEntry).pageId)
                    )
            }

            else -> (owner as SelectionAdapter.ItemViewHolder)
                .onItemClick(arg as MyAccountSelection)
        }
    }
}
