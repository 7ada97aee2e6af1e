/*
 * Handles clicks for several screens by the integer kind fixed at construction, casting target to
 * what that kind expects. Most branches read state from the target or its presenter and either
 * edit it in place, post an event on a bus, or hand off to a callback; kind 4 also launches a
 * coroutine job in the presenter's scope. Any kind outside 0 to 7 opens the system location
 * settings from a SplashActivity.
 */
package app.ui.listeners4

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.jalvedor.messages.CalrinexOutcomeEvent
import com.evdavio.feature.account.ui.presentation.views.recyclerview.holders.BankingHistoryViewHolder
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.cashier.ui.views.fragments.QuickDepositDialog
import com.evdavio.feature.casino.ui.views.dialogs.FilterDialogFragment
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import deposit.QuickDepositJob
import kotlinx.coroutines.launch
import notificationevents.NotificationPreferenceEvent
import login.ui.NotificationFragment
import priceitup.PriceItUpItem
import coroutine.ScopeProvider
import scoreboard.ScoreboardClickCallback
import subscriptions.EventSubscriber

class SwitchClickListener(val target : Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val pinSetupFragment = target as PinSetupFragment
                val vm = pinSetupFragment.pinSetupVM
                // A true biometricsEnabled value routes the backspace to confirmPin, while false
                // or null edits pin.
                val current = if (vm.biometricsEnabled.value == true) vm.confirmPin else vm.pin
                val input = current.value ?: ""
                // A null value counts as empty and is left alone; otherwise one character is
                // dropped, so 123 becomes 12.
                if (input.isNotEmpty()) current.value = input.dropLast(1)
            }
            1 -> {
                val presenter = (target as NotificationFragment).presenter
                presenter.bus.post(NotificationPreferenceEvent(presenter.emailOptIn, presenter.smsOptIn, presenter.pushOptIn))
            }
            2 -> (target as ScoreboardClickCallback).invoke()
            3 -> {
                BankingHistoryViewHolder.onItemClick(target as BankingHistoryViewHolder, v)
            }
            4 -> {
                val presenter = (target as QuickDepositDialog).presenter
                if (presenter.canDeposit()) {
                    // The loading state is shown before the job starts, and nothing happens when
                    // canDeposit is false.
                    presenter.quickDepositView?.hideRegulatoryDepositView()
                    presenter.quickDepositView?.showLoading()
                    ScopeProvider.scopeOf(presenter).launch(block = QuickDepositJob(presenter, null))
                }
            }
            5 -> {
                val fragment = target as FilterDialogFragment
                for (filter in fragment.filters) {
                    // Every filter is cleared before the optional listener hears of it, and then
                    // the dialog closes.
                    filter.isSelected = false
                }
                fragment.listener?.onFiltersCleared()
                fragment.dismiss()
            }
            6 -> {
                val priceItUpItem = target as PriceItUpItem
                if (!priceItUpItem.outcome.isOutcomeNotAvailable) {
                    // Unavailable outcomes post nothing; otherwise a true isPriceItUp selects the
                    // label PriceItUp and a false one PriceItUpAutomated.
                    val eventProperty = if (priceItUpItem.isPriceItUp) "PriceItUp" else "PriceItUpAutomated"
                    priceItUpItem.bus.post(CalrinexOutcomeEvent(priceItUpItem.outcome, priceItUpItem.eventId, eventProperty, priceItUpItem.price))
                }
            }
            7 -> (target as EventSubscriber).callback.invoke()
            else -> {
                (target as SplashActivity).startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }
}
