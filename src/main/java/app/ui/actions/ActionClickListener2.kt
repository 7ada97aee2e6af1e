/*
 * Routes one click to one of five actions chosen by the constructor's kind code, and casts target
 * and payload to whatever types that branch expects. Kind 0 sends a picked event path back to a
 * dialog's target fragment and closes the dialog. Kind 1 steps a PellaDexScrollerRow forward one
 * page, and kind 2 copies a course toggle into the holder's item and posts a ToggleZulu event.
 * Kind 3 clears a manual address form and its account model, and any other value opens the
 * scorecast score filter. If kind does not match the runtime types of target and payload, the
 * click throws ClassCastException.
 */
package app.ui.actions

import app.ui.adapters.CalrinexWonTodayHolder
import app.ui.adapters.ToggleTitleStyler
import com.evdavio.bettingapp.databinding.AddressFormBinding as AddressFormView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import databinding.BetBuilderToggleRow
import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelNavigationModel
import com.evdavio.core.view.input.CustomSpinnerWithTitleView
import com.evdavio.core.view.input.CustomTextInputView
import com.evdavio.feature.auth.ui.views.recyclerview.rows.registration.RegistrationAddressFinderRow
import com.evdavio.feature.velderio.ui.views.custom.inplay.eventlevel.ScorecastCouponComponent
import com.evdavio.feature.velderio.ui.views.dialogs.inplay.UpcomingEventsSportsDialog
import filters.ToggleZulu
import app.velderio.rows.PellaDexScrollerRowViewHolder
import calrinex.PellaDexRowItem
import rowmodels.PellaDexScrollerRow
import registration.form.AddressFormPresenter
import scorecast.PlayerScore
import sorting.KindComparator

/**
 * Stores the branch selector and two untyped arguments; each field is read only inside onClick, so
 * the casts are checked at click time, not at construction.
 */
class ActionClickListener2(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any
) : View.OnClickListener {

    override fun onClick(source: View) {
        when (kind) {
            // Dismissal happens whether or not a path was found, so a null path closes the dialog
            // without sending any result.
            0 -> {
                val t = target as EventLevelNavigationModel
                val h = payload as UpcomingEventsSportsDialog
                val uri = t.path
                if (uri != null) {
                    // The result goes straight into the target fragment's onActivityResult with
                    // the dialog's own request code, so the receiver must match that code and read
                    // the "uriString" extra; with no target fragment nothing is delivered.
                    h.targetFragment?.onActivityResult(h.targetRequestCode, Activity.RESULT_OK, Intent().apply {
                        putExtra("uriString", uri)
                    })
                }
                h.dismiss()
            }
            1 -> {
                val t = target as PellaDexScrollerRow
                // Advances only when a next item exists. For example, with 3 items and index 2, 2
                // < 2 is false, so the last page ignores the click.
                if (t.currentIndex() < t.items.size - 1) {
                    t.index = t.currentIndex() + 1
                    val h = payload as PellaDexScrollerRowViewHolder
                    // The title, the page-change callback and the button state are all refreshed
                    // from the new index, so the callback sees the index after the increment.
                    h.binding.title.text = t.items[t.currentIndex()].title
                    t.onPageChanged.invoke(t.currentIndex())
                    h.updateButtons(t)
                }
            }
            2 -> {
                val t = target as BetBuilderToggleRow
                val holder = payload as CalrinexWonTodayHolder
                // Restyles the title before the state is read back, and both the stored selection
                // and the posted event use the checkbox's current checked value.
                ToggleTitleStyler.applyToggleStyle(t.calrinexWonTodayCourse, t.calrinexWonTodayCourseTitle)
                (holder.item as PellaDexRowItem).courseSelected = t.calrinexWonTodayCourse.isChecked
                holder.bus.post(ToggleZulu(t.calrinexWonTodayCourse.isChecked))
            }
            3 -> {
                val t = target as AddressFormView
                // Clear every manual address input
                for (child in t.accountCreationAddressManual.children) {
                    when (child) {
                        is CustomTextInputView -> child.setText("")
                        is CustomSpinnerWithTitleView -> if (child.count > 0) child.setSelection(
                            0
                        )
                    }
                }
                val h = payload as AddressFormPresenter
                val finder = h.row as RegistrationAddressFinderRow
                // Blanks every stored address field and zeroes the county and state ids. When
                // accountCreationModel is null this step is skipped, but the finder state is still
                // reset and the row refreshed.
                finder.accountCreationModel?.run {
                    setCountryId("")
                    countryISO = ""
                    address1 = ""
                    address2 = ""
                    address3 = ""
                    postcode = ""
                    address4 = ""
                    countyId = 0
                    stateId = 0
                }
                // The finder returns to FinderState(0) before refresh, so the redraw uses the
                // cleared model and the reset state together.
                finder.state = RegistrationAddressFinderRow.FinderState(0)
                h.refresh(h.binding)
            }
            else -> {
                val t = target as ScorecastCouponComponent
                // Any kind outside 0 to 3 lands here. When an initial selection already exists the
                // click does nothing, otherwise awaitingResponse is set before the dialog opens.
                if (!t.hasInitialSelection) {
                    t.awaitingResponse = true
                    val args = Bundle()
                    val outcomes = t.outcomeDescriptions.let {
                        // A non-empty playerName keeps only outcomes with that exact name; an
                        // empty name keeps them all.
                        if (t.playerName.isNotEmpty()) it.filter { rec ->
                            rec.name == t.playerName
                        } else it
                    }.map {
                        // Collecting into a sorted set with KindComparator(1) orders the scores
                        // and drops any that the comparator ranks as equal, so duplicates appear
                        // once in the list passed to the dialog.
                        PlayerScore(
                            it.label,
                            it.odd
                        )
                    }.toSortedSet(KindComparator(1)).let { sorted ->
                        if (sorted.size == 1) ArrayList(listOf(sorted.first())) else ArrayList(sorted)
                    }
                    args.putParcelableArrayList("POSSIBLE_SCORES", outcomes as ArrayList<out Parcelable>)
                    t.filterDialog.run {
                        setArguments(args)
                        // The payload must be an AppCompatActivity here; its support fragment
                        // manager shows the filter dialog with no tag.
                        show((payload as Context as AppCompatActivity).supportFragmentManager, null)
                    }
                }
            }
        }
    }
}
