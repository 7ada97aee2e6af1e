/*
 * Dispatches a view click by the integer kind fixed at construction, casting target to the type
 * that kind expects. Branches either change state directly, open a confirmation dialog whose
 * listener is bound to the target, start an activity, or post an event on the target's bus. Kind 0
 * ends pin setup, and any kind outside 0 to 7 expects a PriceItUpItem.
 */
package app.ui.listeners4

import analytics.AnalyticsHolder
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import betedit.BetEditEvent
import betedit.BetMode
import com.evdavio.bettingapp.R
import fg.DoNotShowAgainViewHolder
import com.evdavio.commons.presentation.views.custom.HowDoesItWorkView
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.feature.account.ui.presentation.views.recyclerview.holders.CashoutCloseButtonViewHolder
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.auth.ui.views.recyclerview.holder.TrustedDeviceViewHolder
import com.evdavio.feature.inplayeventinfo.ui.views.fragments.BaseEventInfoFragment
import com.evdavio.feature.evtavio.ui.presentation.ui.cashoutinfo.WhatIsCashoutActivity
import countries.CountryListEvent
import livedata.LiveDataEvents
import login.ui.NotificationFragment
import notifications.OptOutDialogListener
import priceitup.PriceItUpItem
import registration.form.PhoneNumberViewHolder
import app.forms.TrustedDeviceDialogListener

class DispatchClickListener(val target : Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val vm = (target as PinSetupFragment).pinSetupVM
                // When the user is to be remembered, the stored pin is wiped, the current
                // session's user id is saved under USER_ID_FOR_PIN_SETUP, and the
                // BIOMETRICS_ENABLED value that BiometricsToggle writes is removed.
                if (vm.rememberUserForPinSetup) {
                    vm.pinStorage.clear()
                    val userId = vm.sessionManager.getSession().user.id
                    val preferences = vm.preferences
                    preferences.putString("USER_ID_FOR_PIN_SETUP", userId)
                    preferences.remove("BIOMETRICS_ENABLED")
                }
                // Emitted on both paths, so the screen finishes whether or not the user is
                // remembered.
                LiveDataEvents.emit(vm.finishEvent)
            }
            1 -> {
                val fragment = target as NotificationFragment
                val dialog = DefaultNotificationDialog.newInstance(
                        fragment.getString(R.string.notifications_opt_out_title),
                        fragment.getString(R.string.confirmation_message),
                        fragment.getString(R.string.confirmation_yes),
                        "",
                        DefaultNotificationDialog.DialogType.WARNING, true, false)
                // The listener is attached before show so the dialog's answer is delivered to this
                // fragment.
                dialog.listener = OptOutDialogListener(fragment)
                // fragmentManager is null once the fragment is detached, and the !! then throws.
                dialog.show(fragment.fragmentManager!!, "optoutConfirmationDialog")
            }
            2 -> {
                target as TrustedDeviceViewHolder
                val confirmationDialog = DefaultNotificationDialog.newInstance(
                        target.context.getString(R.string.trusted_device_remove_title),
                        target.context.getString(R.string.confirmation_message),
                        target.context.getString(R.string.confirmation_yes),
                        type = DefaultNotificationDialog.DialogType.WARNING, cancelable = true)
                confirmationDialog.listener = TrustedDeviceDialogListener(target)
                // Throws unless the holder's view context is itself an AppCompatActivity.
                confirmationDialog.show((target.context as AppCompatActivity).supportFragmentManager, "removeDeviceDialog")
            }
            3 -> {
                val holder = target as PhoneNumberViewHolder
                // a choice is only offered when there is more than one country
                if (holder.countries.size > 1) {
                    val prefix = holder.prefixView.text.toString()
                    // The prefix currently typed is sent along with the full country list.
                    holder.bus.post(CountryListEvent(prefix, holder.countries))
                }
            }
            4 -> {
                val fragment = target as BaseEventInfoFragment
                // Selects the first page, the counterpart of ActionClickListener kind 3.
                fragment.selectedTab = 0
                fragment.viewPager.currentItem = fragment.selectedTab
            }
            5 -> HowDoesItWorkView.onInfoClick(target as HowDoesItWorkView, v)
            6 -> CashoutCloseButtonViewHolder.onCloseClick(target as CashoutCloseButtonViewHolder, v)
            7 -> {
                val holder = target as DoNotShowAgainViewHolder
                val context = holder.itemView.context
                context.startActivity(Intent(holder.itemView.context, WhatIsCashoutActivity::class.java))
            }
            else -> {
                // Logged before the cast; the edit event then carries the outcome's edit URI and
                // the event id in EDIT_BET mode.
                AnalyticsHolder.firebaseAnalytics.logEvent("bet_builder_from_edit", null)
                target as PriceItUpItem
                target.bus.post(BetEditEvent(target.outcome.editUri, target.eventId, BetMode.EDIT_BET))
            }
        }
    }
}
