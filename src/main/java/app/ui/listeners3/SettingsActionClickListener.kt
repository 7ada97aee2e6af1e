/*
 * Dispatches clicks in the settings area to one of twelve actions chosen by caseId. Each action
 * casts the untyped target to the fragment, activity, holder or presenter it serves. Any caseId
 * above 10, or below 0, asks the sports limits presenter to update. Several cases only pass the
 * target and the clicked view to a static onViewClicked-style handler on the target's class.
 * Others post events, start a screen or show a dialog. A target of the wrong type for its caseId
 * throws ClassCastException at click time.
 */
package app.ui.listeners3

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.jalvedor.messages.CalrinexOutcomeEvent
import app.ui.adapters.CalrinexRowViewHolder2
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity
import com.evdavio.feature.account.ui.presentation.views.fragments.UpdateAddressFragment
import com.evdavio.feature.account.ui.presentation.views.recyclerview.holders.EvtaVioSportsCashOutHistoryViewHolder
import com.evdavio.feature.accountselfclose.ui.AccountSelfCloseActivity
import com.evdavio.feature.accountselfclose.ui.AccountSelfCloseTranslations
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.braintreepayments.api.p2_2
import com.braintreepayments.api.t0_2
import com.google.android.material.datepicker.v_2
import com.iproov.sdk.super_.case_
import com.ixrerex.defaultui.view.RejectFragment
import consent.ConsentType
import items.BetfinderRowItem
import limits.SportsLimitsPresenter
import login.ui.NotificationFragment
import registration.form.CurrencySettingsFragment
import tracking.TrackingEvent
import translations.SettingsTranslationLookup

class SettingsActionClickListener(@JvmField val target: Any, @JvmField val caseId: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val activity = target as SettingsActivity
                val settingsContent = activity.presenter.settingsContent
                // Looks up the seven account-closure texts from the current settings content and
                // packs them into one translations object, which the self-close screen receives as
                // an intent extra.
                val translations = AccountSelfCloseTranslations(
                    SettingsTranslationLookup.lookup(settingsContent, "gdpr.account_closure.title"),
                    SettingsTranslationLookup.lookup(settingsContent, "gdpr.account_closure.short_description"),
                    SettingsTranslationLookup.lookup(settingsContent, "gdpr.account_closure.long_description"),
                    SettingsTranslationLookup.lookup(settingsContent, "gdpr.account_closure.reopening_info"),
                    SettingsTranslationLookup.lookup(settingsContent, "gdpr.account_closure.delay_button"),
                    SettingsTranslationLookup.lookup(settingsContent, "gdpr.account_closure.confirmation_message"),
                    SettingsTranslationLookup.lookup(settingsContent, "gdpr.account_closure.confirmation_button")
                )
                val intent = Intent(activity, AccountSelfCloseActivity::class.java)
                intent.addFlags(67108864)
                intent.putExtra("key_accountSelfClose_translations", translations)
                activity.startActivity(intent)
            }
            1 -> {
                // The bound item is read once per field. Both reads assume the holder is bound to
                // a BetfinderRowItem; "Calrinex" marks the source of the event.
                val holder = target as CalrinexRowViewHolder2
                holder.eventBus.post(
                    CalrinexOutcomeEvent(
                        (holder.getItem() as BetfinderRowItem).outcomeModel,
                        (holder.getItem() as BetfinderRowItem).selectionId,
                        "Calrinex"
                    )
                )
            }
            2 -> {
                val presenter = (target as NotificationFragment).presenter
                // Posts an opt-in tracking event on the presenter's bus. It differs from case 1 of
                // DispatchingClickListener only in the consent type it carries.
                presenter.bus.post(TrackingEvent(ConsentType.OPTIN))
            }
            3 -> {
                val fragment = target as CurrencySettingsFragment
                val countryCurrencies = fragment.countryCurrencies
                // Nothing happens if the currencies or the second currency are null. Otherwise the
                // listener is notified if one is set, then the views are refreshed and the change
                // is tracked, in that order.
                if (countryCurrencies != null) {
                    val secondCurrency = countryCurrencies.secondCurrency
                    if (secondCurrency != null) {
                        fragment.currencyListener?.onCurrencySelected(secondCurrency.toInt())
                        fragment.refreshCurrencyViews()
                        fragment.trackCurrencyChanged()
                    }
                }
            }
            4 -> {
                val fragment = target as StakeAndObbeVikFragment
                // Each click creates a new confirmation dialog and shows it on the fragment's
                // child fragment manager under a fixed tag.
                StakeAndObbeVikFragment.ConfirmLimitsDialog()
                    .show(fragment.childFragmentManager, "LIMIT_CONFIRMATION_DIALOG")
            }
            5 -> {
                val fragment = target as UpdateAddressFragment
                UpdateAddressFragment.onViewClicked(
                    fragment,
                    v
                )
            }
            6 -> EvtaVioSportsCashOutHistoryViewHolder.onViewClicked(
                target as EvtaVioSportsCashOutHistoryViewHolder,
                v
            )
            7 -> {
                val fragment: Fragment = target as p2_2
                val bundle = Bundle()
                // The class loader is set on the bundle before the event type is added, so any
                // later unparcelling of this bundle uses that loader.
                bundle.classLoader = t0_2::class.java.classLoader
                bundle.putString("DROP_IN_EVENT_TYPE", "DISMISS_VAULT_MANAGER")
                // The call on the parent fragment manager is made only while the fragment is
                // added, because parentFragmentManager throws when the fragment has no manager.
                // Otherwise the click does nothing.
                if (fragment.isAdded) {
                    fragment.parentFragmentManager.D0(bundle, "DROP_IN_EVENT_REQUEST_KEY")
                }
            }
            8 -> {
                val fragment = target as v_2
                fragment.A.isEnabled = fragment.N4().C0()
                fragment.y.toggle()
                // The field flips so that 1 becomes 0 and any other value becomes 1. R4 and Q4 run
                // only after this flip and the toggle above, so both see the new state.
                fragment.n = if (fragment.n == 1) 0 else 1
                fragment.R4(fragment.y)
                fragment.Q4()
            }
            9 -> {
                val activity = target as case_
                case_.f0(
                    activity,
                    v
                )
            }
            10 -> {
                val dialog = target as RejectFragment
                RejectFragment.O4(
                    dialog,
                    v
                )
            }
            else -> {
                // Reached for every caseId outside 0 to 10, including negative ones.
                val presenter = target as SportsLimitsPresenter
                presenter.update(
                    true
                )
            }
        }
    }
}
