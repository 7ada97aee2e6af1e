/*
 * Handles a click by running one of eight screen-specific actions, chosen by the integer action
 * type given at construction. Each branch casts the untyped target to the class it expects, then
 * works through that target's presenter, adapter, fields or static handlers: it shows a
 * confirmation or FAQ dialog, reports a currency choice, validates reset-password input, or
 * forwards a time-out choice. A target whose class does not match the action type throws
 * ClassCastException only when the view is clicked. Every type outside 0 to 6 falls through to the
 * profit-and-loss FAQ branch.
 */
package app.ui.listeners3

import android.view.View
import app.dialogs.ConfirmDialogFactory
import app.parcel.TextResolver
import app.transactions.ProfitAndLossFaqDialogFragment
import viewutils.ViewVisibility
import app.registration.RegistrationStatusView
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity
import com.evdavio.feature.account.ui.presentation.views.dialogs.LowBalancePromptDialog
import com.evdavio.feature.auth.ui.presenters.ResetPasswordPresenter
import com.evdavio.feature.auth.ui.views.fragments.CurrencySelectorDialogFragment
import com.evdavio.feature.auth.ui.views.fragments.ResetPasswordFragment
import com.evdavio.feature.mytransactions.ui.presentation.fragments.ProfitAndLossFragment
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutBannerFragment
import com.ixrerex.defaultui.view.StartFragment

/**
 * Nothing checks target against actionType when the listener is built, so the code that creates
 * the listener must pass a matching pair.
 */
class DialogActionClickListener(val target: Any, val actionType: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val settingsActivity = target as SettingsActivity
                // By the time the click arrives the switch has already toggled, so isChecked is
                // the state the user asked for, not the earlier one.
                val newState = settingsActivity.acceptLineChangesSwitch.isChecked
                val presenter = settingsActivity.presenter
                // When the presenter reports no login, this branch does nothing more.
                if (presenter.isLoggedIn()) {
                    if (newState) {
                        val settingsView = presenter.settingsView
                        // Turning the option on needs confirmation first; with no settings view
                        // attached, no dialog is shown and nothing changes.
                        if (settingsView != null) {
                            val translations = presenter.lineChangesTranslations
                            // Each text prefers the presenter's translation and passes a local
                            // string resource to TextResolver.orFallback as the fallback; the
                            // request key links the dialog's result to its listener.
                            ConfirmDialogFactory.create(
                                TextResolver.orFallback(translations.title, settingsView.getString(2132083069)),
                                TextResolver.orFallback(translations.confirmBody, settingsView.getString(2132083068)),
                                TextResolver.orFallback(translations.confirmButton, settingsView.getString(2132083094)),
                                TextResolver.orFallback(translations.cancelButton, settingsView.getString(2132083258)),
                                "REQUEST_KEY_ALC_DIALOG"
                            ).show(settingsView.supportFragmentManager, null)
                        }
                    } else {
                        // Turning the option off needs no confirmation: the preference is cleared
                        // and the switch is forced unchecked to match it.
                        presenter.acceptLineChanges = false
                        presenter.settingsView?.let { it.acceptLineChangesSwitch.isChecked = false }
                    }
                }
            }

            1 -> {
                val currencySelectorDialogFragment = target as CurrencySelectorDialogFragment
                // The adapter and its selection may each be null; in that case the listener is
                // skipped, but the dialog is still dismissed.
                val selectedCurrency = currencySelectorDialogFragment.adapter?.selectedCurrency
                if (selectedCurrency != null) {
                    currencySelectorDialogFragment.listener?.onCurrencySelected(selectedCurrency)
                }

                currencySelectorDialogFragment.dismiss()
            }

            2 -> {
                val resetPasswordFragment = target as ResetPasswordFragment
                // The same button serves two steps: first the email or username request, then
                // setting the new password.
                if (resetPasswordFragment.presenter.step == ResetPasswordPresenter.Step.SET_EMAIL_OR_USERNAME) {
                    val editable = resetPasswordFragment.emailField.text
                    when {
                        // Null or blank text gets the empty-field message. Trimmed text shorter
                        // than 6 characters, such as " abc " trimmed to 3, gets the minimum-length
                        // message. Anything else is trimmed and sent to the presenter.
                        editable.isNullOrBlank() -> resetPasswordFragment.onError(
                            resetPasswordFragment.getString(
                                R.string.reset_password_email_validation
                            )
                        )

                        editable.trim().length < 6 -> resetPasswordFragment.onError(
                            resetPasswordFragment.getString(R.string.reset_password_email_validation_min)
                        )

                        else -> resetPasswordFragment.presenter.requestResetPassword(
                            editable.toString().trim()
                        )
                    }
                } else {
                    // Each row's current value is applied again before validation; the cast
                    // assumes every row holds a String.
                    for (row in resetPasswordFragment.renderableRows) {
                        row.updateValue((row.value as String))
                    }
                    val validationResult = resetPasswordFragment.presenter.validateRows(
                        resetPasswordFragment.renderableRows
                    )
                    // 0: passwords valid and matching, -2: passwords differ
                    when (validationResult.code) {
                        // Code 0 disables submit so a second tap cannot resend while
                        // setNewPassword runs with the validated row's value, the fragment's pin
                        // and the username. Codes other than 0 and -2 only lead to refreshRows.
                        0 -> {
                            resetPasswordFragment.submitButton.isEnabled = false
                            resetPasswordFragment.presenter.setNewPassword(
                                validationResult.row.value as String,
                                resetPasswordFragment.pin,
                                resetPasswordFragment.username
                            )
                        }

                        -2 -> {
                            // On a mismatch the error text is filled and made visible, and submit
                            // stays enabled.
                            resetPasswordFragment.errorMessageText.text =
                                resetPasswordFragment.getString(R.string.typograph_account_creation_error_password_no_match)
                                    .orEmpty()
                            ViewVisibility.show(resetPasswordFragment.errorMessageText)
                        }
                    }

                    // Rows are re-rendered after every validation outcome, including a mismatch.
                    resetPasswordFragment.refreshRows()
                }
            }

            3 -> {
                val registrationStatusView = target as RegistrationStatusView
                // Passes the step state "M" to the registration status view.
                registrationStatusView.showStepState("M")
            }

            4 -> {
                val timeoutRecordListener = target as TimeOutBannerFragment.BannerButtons
                // Sends false as the time-out choice; ViewActionClickListener type 2 sends true to
                // the same view model method.
                timeoutRecordListener.viewModel.onTimeOutChoice(false)
            }

            5 -> {
                // Delegates to the dialog's static handler, passing the clicked view.
                LowBalancePromptDialog.onViewClick(target as LowBalancePromptDialog, view)
            }

            6 -> {
                // Delegates to StartFragment.O4 with the fragment and the clicked view.
                StartFragment.O4(target as StartFragment, view)
            }

            else -> {
                // Each click builds a new FAQ dialog and shows it in the fragment's child fragment
                // manager under a fixed tag.
                ProfitAndLossFaqDialogFragment().show(
                    (target as ProfitAndLossFragment).childFragmentManager,
                    "TAG_PROFIT_AND_LOSS_FAQ_DIALOG"
                )
            }
        }
    }
}
