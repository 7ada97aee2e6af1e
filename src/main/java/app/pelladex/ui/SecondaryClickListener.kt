/*
 * Dispatches clicks for several screens through one View.OnClickListener keyed by the integer
 * type. onClick casts source to the class the branch expects and then dismisses a dialog, posts a
 * bus event, runs a stored action, calls a static handler or starts an app update download. Types
 * outside 0..9 reach the AppUpdateFragment branch. A type and source that do not match fail only
 * when clicked, as a ClassCastException.
 */
package app.pelladex.ui

import adapters.ListItemAdapter
import android.view.View
import app.velderio.state2.Toggle
import updatedialog.AppUpdateFragment
import app.ui.adapters.InfoRowViewHolder
import authevents.ResendCodeEvent
import com.evdavio.feature.account.ui.presentation.views.fragments.AccountDetailsFragment
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCUpdateAddressFragment
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexTutorialDialog
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview.CompetitionHeaderViewHolder
import com.braintreepayments.api.CardDetailsFragment
import com.ixrerex.defaultui.view.DigitalIdentityFragment
import competitions.CompetitionHeaderItem
import logging.AppLog
import login.ui.ActivityHost
import rows.ActionItem
import sportsbookevents.InfoRowClickedEvent
import utils.ActivityUtils

/**
 * Runs one of several click actions, chosen by [type], against [source].
 */
class SecondaryClickListener(
    private val source: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (source as PellaDexTutorialDialog).dismiss()

            1 -> (source as InfoRowViewHolder).bus.post(InfoRowClickedEvent())

            2 -> {
                val state = source as ActivityHost
                val presenter = state.presenter
                val value = state.contactMethod
                // With no known contact method, no resend event is posted and the click does
                // nothing.
                if (value != null) {
                    val data = ResendCodeEvent(
                        presenter.token,
                        value
                    )
                    presenter.bus.post(data)
                }
            }

            3 -> {
                val vh = source as CompetitionHeaderViewHolder
                // The as? casts turn an adapter or item of another type into null instead of
                // throwing.
                val adapter = vh.getBindingAdapter() as? ListItemAdapter
                val item = adapter?.getItem(vh.bindingAdapterPosition) as? CompetitionHeaderItem
                // The log only says whether the adapter cast worked, which tells the two null
                // causes apart. Otherwise a Toggle asking for the opposite of the item's current
                // expanded state is posted; the item itself is not changed here.
                if (item == null) AppLog.debug("item not found, adapter: " + if ((vh.getBindingAdapter() as? ListItemAdapter) == null) "null" else "present")
                else vh.bus.post(Toggle(item.competitionId, !item.isExpanded))
            }

            4 -> (source as TimeOutFragment.ConfirmationDialog).dismiss()

            // Runs whatever action the clicked item carries.
            5 -> (source as ActionItem).action.invoke()

            // The static handler gets the fragment and the clicked view, which may be null.
            6 -> AccountDetailsFragment.onCloseClick(source as AccountDetailsFragment, v)

            7 -> KYCUpdateAddressFragment.onCloseClick(source as KYCUpdateAddressFragment, v)

            8 -> (source as CardDetailsFragment).onCardFormSubmit()

            9 -> DigitalIdentityFragment.N4(source as DigitalIdentityFragment, v)

            else -> {
                val fragment = source as AppUpdateFragment
                // dialogShown is set before any other work, so repeat clicks on the same fragment
                // skip the whole flow. The activity must also still be alive.
                if (!fragment.dialogShown && ActivityUtils.isActivityAlive(fragment.activity)) {
                    fragment.dialogShown = true
                    fragment.loadingView.setVisibility(View.VISIBLE)
                    val manager = fragment.appUpdateManager
                    // Goes through every stored preference entry and removes each key whose name
                    // contains the notification-time text anywhere, not only exact matches.
                    val all = manager.preferences.sharedPreferences.all
                    for (entry in all.entries) {
                        if (entry.key.contains("APP_UPDATE_AVAILABLE_LAST_NOTIFICATION_TIME")) {
                            manager.preferences.remove(entry.key)
                        }
                    }
                    // The download starts only after those stored keys have been removed.
                    fragment.listener.startUpdateDownload()
                }
            }
        }
    }
}
