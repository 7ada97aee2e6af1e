/*
 * Routes clicks from several row views through one listener, where the integer kind chosen at
 * construction decides how target and payload are cast and what runs. Kind 0 steps a scroller row
 * back one page and refreshes its holder. Kind 1 copies a switch's state into a row item and posts
 * it on a bus. Kind 2 copies text to the system clipboard and relabels the copy button. Any other
 * kind opens a filter dialog listing sorted player names. A target or payload of the wrong type
 * for its kind throws a ClassCastException when the click happens.
 */
package app.velderio.rows

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ui.adapters.CalrinexWonTodayHolder
import codebindings.CopyRowBinding
import com.evdavio.feature.velderio.ui.views.custom.inplay.eventlevel.ScorecastCouponComponent
import comparators.PlayerNameComparator
import filters.ToggleEcho
import databinding.BetBuilderToggleRow
import calrinex.PellaDexRowItem
import login.ui.ClipboardFragment
import players.PlayerName
import rowmodels.PellaDexScrollerRow

// Shared click listener; kind selects which target/payload pair is handled
class ClickActionListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val b = target as PellaDexScrollerRow
                // At index 0 the click does nothing, which matches updateButtons disabling the
                // previous button on the first page.
                if (b.currentIndex() > 0) {
                    b.index = b.currentIndex() - 1
                    (payload as PellaDexScrollerRowViewHolder).let {
                        it.binding.title.text = b.items[b.currentIndex()].title
                        // The callback runs after the index changes, so listeners get the new
                        // page: a click at index 3 reports 2.
                        b.onPageChanged.invoke(b.currentIndex())
                        it.updateButtons(b)
                    }
                }
            }

            1 -> {
                val b = target as CalrinexWonTodayHolder
                (b.item as PellaDexRowItem).let {
                    // The item stores the switch state as read after the click has toggled it, and
                    // the same value is posted on the bus.
                    it.fifthSelected = (payload as BetBuilderToggleRow).calrinexWonTodayFifth.isChecked
                    b.bus.post(ToggleEcho((payload as BetBuilderToggleRow).calrinexWonTodayFifth.isChecked))
                }
            }

            2 -> {
                val b = target as ClipboardFragment
                val manager = b.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("key", (payload as CopyRowBinding).codeText.text)
                manager.setPrimaryClip(clip)

                Toast.makeText(
                    b.context?.applicationContext,
                    2132082930,
                    Toast.LENGTH_SHORT
                )
                    .show()

                (payload as CopyRowBinding).copyButton.run {
                    // Turning off all caps makes the replacement label show exactly as the string
                    // resource spells it.
                    isAllCaps = false
                    text = b.getString(2132082929)
                }
            }

            else -> {
                val b = target as ScorecastCouponComponent
                // The dialog opens only when there is no initial selection, and awaitingResponse
                // is set before it is shown.
                if (!b.hasInitialSelection) {
                    b.awaitingResponse = true
                    val bundle = Bundle()
                    bundle.run {
                        val contains =
                            b.outcomeDescriptions.filter { it.eventName == b.eventName && it.score == b.score }
                        // With an empty score, every outcome's player is listed; otherwise only
                        // outcomes matching both eventName and score are. The sorted set drops
                        // names the comparator finds equal, so two outcomes for the same player
                        // give one entry.
                        val mappedItems: List<PlayerName> = when {
                            b.score.isEmpty() -> b.outcomeDescriptions.map { PlayerName(it.playerName) }
                                .toSortedSet(PlayerNameComparator())
                                .toList()

                            else -> contains.map { PlayerName(it.playerName) }.toSortedSet(PlayerNameComparator())
                                .toList()
                        }
                        putParcelableArrayList(
                            "PLAYER_NAMES",
                            ArrayList(mappedItems)
                        )
                        // Arguments are attached before show so the dialog can read PLAYER_NAMES
                        // when it is created.
                        b.filterDialog.arguments = this
                    }
                    // The payload must be an AppCompatActivity for its fragment manager, and the
                    // dialog is shown with a null tag.
                    b.filterDialog.show((payload as AppCompatActivity).supportFragmentManager, null)
                }
            }
        }
    }
}
