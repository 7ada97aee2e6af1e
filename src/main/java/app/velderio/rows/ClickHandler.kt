/*
 * One click listener serves several screens: code picks the branch, and cookie and bait are cast
 * to the types that branch expects, so a mismatch throws ClassCastException on click.
 */
package app.velderio.rows

import android.view.View
import app.jalvedor.messages.CalrinexOutcomeEvent
import cashout.CashoutEvent
import cashout.SelectionSource
import cashoutactions.CashoutActionHandler
import com.evdavio.feature.account.ui.presentation.views.recyclerview.holders.EvtaVioSportsAddUnsettledViewHolder
import com.evdavio.feature.account.ui.presentation.views.recyclerview.rows.EvtaVioSportsAddUnsettledRow
import com.evdavio.feature.obrevo.ui.views.dialog.SuccessSelfExclusionDialogFragment
import rowmodels.RadioRow
import suggestionmodels.SuggestionData
import suggestions.SuggestionPresenter

class ClickHandler(
    val code: Int,
    val cookie: Any?,
    val bait: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            // Reuses the holder's selection logic for the home button, passing its current checked
            // state and the HOME option.
            0 -> (cookie as RadioOptionHolder).run {
                selectOption(binding.home, binding.home.isChecked, RadioRow.RadioOption.HOME, bait as RadioRow)
            }
            1 -> (cookie as SuccessSelfExclusionDialogFragment).presenter.onOpenBackOfficeUrlSelected(bait as String)
            2 -> (cookie as CashoutActionHandler).invoke(CashoutEvent.SelectionEvent(bait as SelectionSource))
            3 -> EvtaVioSportsAddUnsettledViewHolder.onRowClicked(
                cookie as EvtaVioSportsAddUnsettledViewHolder,
                bait as EvtaVioSportsAddUnsettledRow,
                v,
            )
            else -> (cookie as SuggestionPresenter).bus.run {
                // Every code other than 0 to 3 lands here, posting an outcome event tagged
                // SuggestedBets and then Unit on the same bus, in that order.
                val suggestion = bait as SuggestionData
                post(CalrinexOutcomeEvent(suggestion.eventId, suggestion.outcomeId, "SuggestedBets"))
                post(Unit)
            }
        }
    }
}
