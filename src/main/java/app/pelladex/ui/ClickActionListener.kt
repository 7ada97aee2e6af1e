/*
 * Handles clicks for many unrelated screens through one View.OnClickListener. onClick switches on
 * the integer type, casts target to the class that branch expects, and then dismisses, reloads,
 * posts a bus event, runs a login step, toggles visibility or hands off to a static handler. The
 * class keeps no state beyond the two constructor values. A type and target that do not match are
 * only caught at click time, as a ClassCastException. Branches that need async work launch it in
 * the target's presenter or view model scope instead of blocking the click.
 */
package app.pelladex.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.velderio.ui.BaseListFragment
import app.ui.adapters.CourseRowViewHolder
import com.evdavio.core.navigation.model.StaticPagesDetailCta
import com.evdavio.feature.account.ui.presentation.views.fragments.AccountDetailsFragment
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.casino.ui.mvi.delegates.search.SearchRowDelegate
import com.evdavio.feature.evtavio.ui.presentation.ui.cashoutinfo.WhatIsCashoutActivity
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFullListDialogFragment
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview.CompetitionCollapsibleHeaderViewHolder
import com.ixrerex.defaultui.view.DigitalIdentityFragment
import courses.CourseRowItem
import help.OpenHelpCentre
import kotlinx.coroutines.launch
import login.ui.ActivityHost
import login.ui.LoginFactorTwoView
import mvp.presenterScope
import navigationevents.BetslipActionEvent
import sportsbookevents.CourseRowClickedEvent
import support.SupportChat
import viewutils.ViewVisibility

/**
 * Runs one of several click actions, chosen by [type], against [target].
 */
class ClickActionListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    /**
     * Only the type 8 branch and the fallback branch pass v on; every other branch ignores the
     * clicked view.
     */
    override fun onClick(v: View?) {
        // Every type outside 0..9, including negative values, reaches the DigitalIdentityFragment
        // fallback.
        when (type) {
            0 -> (target as PellaDexFullListDialogFragment).dismiss()

            1 -> (target as BaseListFragment).requestDataFromServer()

            2 -> {
                // The cast in the condition also smart-casts target for the else line. With the
                // flag off, OpenHelpCentre goes to the fragment's event bus for any subscriber to
                // handle.
                if ((target as RegistrationFragment).featureFlag.isEnabled("AD_10062_REPLACE_ZENDESK_WITH_INTERCOM")) SupportChat.open()
                else target.eventBus().post(OpenHelpCentre)
            }

            3 -> {
                val vh = target as CourseRowViewHolder
                val bus = vh.bus
                // The holder's bound item must be a CourseRowItem, or this cast throws.
                val row = vh.item as CourseRowItem
                // The event carries the bound row's index, event id and outcome ids to bus
                // subscribers.
                val event = CourseRowClickedEvent()
                event.index = row.index
                event.eventId = row.eventId
                event.outcomeIds = row.outcomeIds
                bus.post(event)
            }

            4 -> {
                val host = target as ActivityHost
                val presenter = host.presenter
                val enteredCode = host.enteredCode
                // When canSubmit is false the click does nothing at all, not even the loading
                // state.
                if (presenter.canSubmit()) {
                    (presenter.data as LoginFactorTwoView?)?.showLoading()
                    // QR requests a code through an observer-based use case, Sms verifies the
                    // typed code, and every other type logs in with the presenter's token.
                    when (presenter.twoFactorType) {
                        ActivityHost.LoginFactorTwoType.QR ->
                            presenter.getQrCode.execute(presenter.QrCodeObserver(), null)
                        // With no entered code, the SMS path stops after the loading call above.
                        ActivityHost.LoginFactorTwoType.Sms -> if (enteredCode != null) {
                            // verifySmsCode runs in the presenter's own scope, so it is bound to
                            // that scope's lifetime.
                            presenter.presenterScope.launch {
                                presenter.verifySmsCode(enteredCode)
                            }
                        }
                        else -> {
                            // token and doLogin are read into locals before the launch, so the
                            // coroutine uses the values present at click time.
                            val token = presenter.token
                            val doLogin = presenter.doLogin
                            doLogin.coroutineScope.launch {
                                doLogin.loginWithToken(token)
                            }
                        }
                    }
                }
            }

            5 -> {
                val vh = target as CompetitionCollapsibleHeaderViewHolder
                // Only VISIBLE content is hidden; INVISIBLE or GONE content is shown.
                if (vh.content.visibility == View.VISIBLE) ViewVisibility.hide(vh.content)
                else ViewVisibility.show(vh.content)
            }

            6 -> {
                val dialog = target as TimeOutFragment.ConfirmationDialog
                // The dialog is dismissed before the check, so it closes whether or not the
                // time-out is applied.
                dialog.dismiss()
                // The view model comes from the dialog's viewModel holder and must be a
                // TimeOutViewModel.
                val viewModel = dialog.viewModel.value as TimeOutViewModel
                if (viewModel.canConfirm()) {
                    // selectedOptionIndex must be a valid index into timeOutOptions, or the lookup
                    // throws; with three options and index 2, the third option's duration is used.
                    val duration = viewModel.timeOutOptions[viewModel.selectedOptionIndex].duration
                    // All four flags are set before the launch, so the screen shows only loading,
                    // with options, confirm and error hidden, while applyTimeOut runs.
                    viewModel.isLoading.value = true
                    viewModel.isOptionsVisible.value = false
                    viewModel.isConfirmVisible.value = false
                    viewModel.isErrorVisible.value = false
                    // The request runs in the view model's scope, so it keeps going after the
                    // dialog is gone and ends when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.applyTimeOut(duration)
                    }
                }
            }

            // Posts a betslip action carrying a static-pages call to action for the "help" page on
            // the activity's bus.
            7 -> {
                (target as WhatIsCashoutActivity).bus.post(BetslipActionEvent(StaticPagesDetailCta("help")))
            }

            // The static handler gets both the fragment and the clicked view, which may be null.
            8 -> AccountDetailsFragment.onDetailsClick(target as AccountDetailsFragment, v)

            9 -> {
                val listener = target as SearchRowDelegate
                // Jumps straight to the second page, index 1, with no scroll animation.
                listener.viewpager.setCurrentItem(1, false)
            }

            else -> DigitalIdentityFragment.O4(target as DigitalIdentityFragment, v)
        }
    }
}
