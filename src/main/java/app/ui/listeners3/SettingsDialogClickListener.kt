/*
 * Handles clicks for settings, password, notification and currency screens, picking one of ten
 * actions by caseId and casting the untyped target to match. Any caseId above 8, or below 0,
 * forwards to the leg-level bet holder. Case 0 saves settings: it writes local preferences and the
 * shared odds id, commits account and betting settings in two separate transactions, then launches
 * the notification-preference save. Case 3 validates every password row before it sends a change
 * request. The other cases forward to static onViewClicked handlers, post bus events or show a
 * confirmation dialog.
 */
package app.ui.listeners3

import android.view.View
import app.registration.ChangePasswordFragment
import app.velderio.state2.CalrinexOutcomeSelectedEvent
import app.ui.adapters.CalrinexRowViewHolder2
import com.evdavio.apiclient.data.models.account.ChangePasswordRequestModel
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.core.view.mobile.dialogs.SelectMobileNumberPrefixDialog
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity
import com.evdavio.feature.account.ui.presentation.views.dialogs.CustomerConsentDialogFragment
import com.evdavio.feature.account.ui.presentation.views.fragments.UpdateMobileFragment
import com.evdavio.feature.account.ui.presentation.views.recyclerview.holders.EvtaVioSportsLegLevelBetViewHolder
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.oddconverter.domain.OddConverter
import com.evdavio.feature.oddconverter.domain.OddsType
import kotlinx.coroutines.launch
import coroutine.ScopeProvider
import items.BetfinderRowItem
import login.ui.NotificationFragment
import login.ui.NotificationOptOutDialogListener
import passwordform.PasswordRowHeader
import presenters.factory.NotificationPreferencesSaveAction
import registration.form.CurrencySettingsFragment
import rows.ChangePasswordRowState

class SettingsDialogClickListener(@JvmField val target: Any, @JvmField val caseId: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val activity = target as SettingsActivity
                // The save and cancel buttons and the preference views are disabled first, and
                // progress is shown, so the settings cannot be edited or saved again while the
                // save runs. Nothing in this method turns them back on.
                activity.saveButton.isEnabled = false
                activity.cancelButton.isEnabled = false
                activity.notificationPreferencesView.enableViews(false)
                activity.saveButton.visibility = 8
                activity.progressView.visibility = 0
                val preferences = activity.preferences
                // The odds type is converted from its serial number to an id. That id is written
                // both to preferences and to OddConverter's shared selectedOddsTypeId, so readers
                // of either one see the new choice at once.
                preferences.putInt(OddsType.fromSerialNumber(activity.selectedOddsType).id, "ODDS_TYPE")
                OddConverter.selectedOddsTypeId = OddsType.fromSerialNumber(activity.selectedOddsType).id
                preferences.putBoolean("QUICK_BET", activity.quickBetSwitch.isChecked)
                val accountPresenter = activity.presenter
                // Account settings and betting settings are committed in two separate transactions
                // on the same account manager. The first is committed before the second begins.
                val transaction = accountPresenter.accountManager.beginTransaction()
                transaction.accountSettings = accountPresenter.accountSettings
                transaction.commit()
                val bettingPresenter = activity.presenter
                val bettingTransaction = bettingPresenter.accountManager.beginTransaction()
                bettingTransaction.bettingSettings = bettingPresenter.bettingSettings
                bettingTransaction.commit()
                val presenter = activity.presenter
                // The four notification flags and the odds id are read inside onClick before
                // launch, so the save action gets the values as they were at the click.
                val notificationEmailEnabled = activity.notificationPreferencesView.isNotificationEmailEnabled()
                val notificationSmsEnabled = activity.notificationPreferencesView.isNotificationSmsEnabled()
                val notificationSocialMediaEnabled =
                    activity.notificationPreferencesView.isNotificationSocialMediaEnabled()
                val notificationPhoneEnabled = activity.notificationPreferencesView.isNotificationPhoneEnabled()
                val oddsTypeId = OddsType.fromSerialNumber(activity.selectedOddsType).id
                ScopeProvider.scopeOf(presenter).launch(
                    block = NotificationPreferencesSaveAction(
                        presenter,
                        notificationEmailEnabled,
                        notificationSmsEnabled,
                        notificationSocialMediaEnabled,
                        notificationPhoneEnabled,
                        oddsTypeId,
                        null
                    ),
                )
            }
            1 -> {
                val dialog = target as SelectMobileNumberPrefixDialog
                // The selected prefix is reported before the dialog is dismissed.
                dialog.notifyPrefixSelected()
                dialog.dismiss()
            }
            2 -> {
                val rowState = target as ChangePasswordRowState
                rowState.onClick.invoke()
            }
            3 -> {
                val fragment = target as ChangePasswordFragment
                for (row in fragment.rows) {
                    // Each row first applies its own current value again, and that value must be a
                    // String or the cast throws. Validation only starts after every row has done
                    // so.
                    row.applyValue(row.value as String)
                }
                val presenter = fragment.presenter
                val rows = fragment.rows
                var allValid = true
                for (row in rows) {
                    val model = AccountCreationModel()
                    // A header row is validated against the second row's value, which is the new
                    // password read below. Every other row is validated against its own value.
                    if (row !is PasswordRowHeader) {
                        model.password = row.value as String
                    } else {
                        model.password = rows[1].value as String?
                    }
                    // Every row is validated, even once an earlier one has failed.
                    allValid = row.validate(presenter.validator, model, null) && allValid
                }
                // Any invalid row stops the request. refreshViews still runs in both outcomes.
                if (allValid) {
                    // The view is disabled only when a request is actually sent. Row 0 supplies
                    // the old password and row 1 the new one, and the request model takes them in
                    // new-then-old order.
                    v.isEnabled = false
                    val changePasswordPresenter = fragment.presenter
                    val oldPassword = fragment.rows[0].value as String
                    val newPassword = fragment.rows[1].value as String
                    changePasswordPresenter.view.showLoading()
                    val callback = changePasswordPresenter.ChangePasswordCallback()
                    val request = ChangePasswordRequestModel(newPassword, oldPassword)
                    // Success and failure arrive through the presenter's inner
                    // ChangePasswordCallback.
                    changePasswordPresenter.accountRepository.changePassword(callback, request)
                }
                fragment.refreshViews()
            }
            4 -> {
                val holder = target as CalrinexRowViewHolder2
                // The selection, event and market ids all come from the bound item, which must be
                // a BetfinderRowItem. Case 1 of SettingsActionClickListener posts an outcome event
                // from the same holder type.
                holder.eventBus.post(
                    CalrinexOutcomeSelectedEvent(
                        (holder.item as BetfinderRowItem).selectionId,
                        (holder.item as BetfinderRowItem).eventId,
                        (holder.item as BetfinderRowItem).marketId
                    )
                )
            }
            5 -> {
                val fragment = target as NotificationFragment
                fragment.optOutButton.isEnabled = false
                val presenter = fragment.presenter
                // The confirmation dialog is built and shown only when the presenter reports an
                // opt-in. Its listener is given the presenter's fragment.
                if (presenter.isOptedIn()) {
                    val presenterFragment = presenter.fragment
                    val dialog = DefaultNotificationDialog.newInstance(
                        presenterFragment.getString(2132082934),
                        presenterFragment.getString(R.string.confirmation_message),
                        presenterFragment.getString(R.string.confirmation_yes),
                        "",
                        DefaultNotificationDialog.DialogType.WARNING,
                        true,
                        false
                    )
                    dialog.setListener(NotificationOptOutDialogListener(presenterFragment))
                    // The not-null assertion throws if the fragment has no fragment manager at
                    // click time.
                    dialog.show(presenterFragment.fragmentManager!!, "optoutConfirmationDialog")
                }
            }
            6 -> {
                val fragment = target as CurrencySettingsFragment
                val countryCurrencies = fragment.countryCurrencies
                // Only the currencies object is null-checked here. firstCurrency is passed on
                // unchanged, unlike the second-currency case in SettingsActionClickListener, which
                // checks it for null and converts it with toInt.
                if (countryCurrencies != null) {
                    val firstCurrency = countryCurrencies.firstCurrency
                    fragment.currencyListener?.onCurrencySelected(firstCurrency)
                    fragment.refreshCurrencyViews()
                    fragment.trackCurrencyChanged()
                }
            }
            7 -> CustomerConsentDialogFragment.onViewClicked(target as CustomerConsentDialogFragment, v)
            8 -> {
                val fragment = target as UpdateMobileFragment
                UpdateMobileFragment.onViewClicked(
                    fragment,
                    v
                )
            }
            else -> EvtaVioSportsLegLevelBetViewHolder.onViewClicked(
                target as EvtaVioSportsLegLevelBetViewHolder,
                v
            )
        }
    }
}
