/*
 * Routes a click to one of many screens through an integer id fixed at construction. onClick casts
 * target to the type that id expects and runs that screen's action. The cast is a plain Kotlin
 * `as`, so a target of the wrong type for its id throws ClassCastException only when the view is
 * clicked. Any id outside 0..13 takes the final branch, which treats target as a
 * NetDepositFragment and opens its net-deposit filter dialog.
 */
package app.ui.listeners

import cta.BetslipActionEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import clicks.ViewClickCallback
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemStatus
import com.evdavio.commons.presentation.views.activities.MaintenanceActivity
import com.evdavio.core.navigation.model.CashierCta
import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.KYCOccupationSalarySuccessDialogFragment
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.cashier.ui.views.fragments.QuickDepositDialog
import com.evdavio.feature.inbox.ui.views.recyclerview.holders.CustomerInboxMessageViewHolder
import com.evdavio.feature.evtavio.ui.presentation.ui.custom.NavigateBetHistoryView
import com.evdavio.feature.mytransactions.ui.presentation.fragments.NetDepositFragment
import com.evdavio.feature.obrevo.ui.views.fragments.RealityCheckFragment
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikTableFragment
import com.evdavio.feature.velderio.ui.views.dialogs.inplay.eventlevel.ScorecastFilterDialogFragment
import com.evdavio.feature.velderio.ui.views.fragments.streaming.StreamingView
import app.presentation.states.ErrorKind
import app.coupon.TeamScore
import filters.NetDepositFilterDialog
import logging.AppLogger
import login.ui.ActivityHost2
import rows.CustomerInboxRow
import obrevo.domain.RealityCheckUseCase as UpdateRealityCheckUseCase
import zendesk.classic.messaging.MessagingActivity

// Shared click listener: `id` selects which action runs on `target`.
class ClickActionListener : View.OnClickListener {
    /**
     * Both values are set once, and target's type must match what id's branch casts it to.
     */
    val target : Any
    val id : Int

    constructor(target : Any, id : Int) {
        this.target = target
        this.id = id
    }

    override fun onClick(view: View) {
        // The range branches are tried in order. By the time the mixed branch is reached, only ids
        // 1, 2, 4, 7 and 8 can still match it, so each inner when always finds its case.
        when(id) {
            3 -> (target as RegistrationFragment).openRegistration()
            in 5..6 -> when(id) {
                5 -> (target as ActivityHost2).activity?.finish()
                6 -> (target as FullJalvedorFragment).viewClicks.onNext(view)
            }
            in 9..10 -> when(id) {
                9 -> (target as NavigateBetHistoryView).onTapListener?.invoke(BetslipActionEvent(CashierCta.NavigateToAccountSection("ACCOUNTHISTORYSETTLEDBETS", null)))
                10 -> MaintenanceActivity.navigateOrFinish(target as MaintenanceActivity, view)
            }
            in 11..13 -> when(id) {
                11 -> KYCOccupationSalarySuccessDialogFragment.navigateOrFinish(target as KYCOccupationSalarySuccessDialogFragment, view)
                12 -> (target as QuickDepositDialog).onDepositClick()
                13 -> (target as ViewClickCallback).invoke(view)
            }
            1, 2, in 7..8, in 4..4 -> when(id) {
                1 -> (target as StreamingView).launchStreaming()
                2 -> {
                    // Both casts must hold: the holder's item has to be a CustomerInboxRow.
                    val holder = target as CustomerInboxMessageViewHolder
                    val row = holder.item as CustomerInboxRow
                    val fragment = holder.fragment
                    // A non-null actionMode means the inbox is in multi-select mode.
                    if (fragment.actionMode != null) {
                        // In selection mode a click toggles the row's selection
                        fragment.selectedMessage = row.messageItem
                        if (row.messageItem.isSelected) {
                            val adapter = fragment.rendererAdapter
                            row.messageItem.isSelected = false
                            // The row must already be in adapter.items, since indexOf returns -1
                            // otherwise and removeAt(-1) throws. Taking the row out and putting it
                            // back at the same index keeps the list order while the adapter
                            // redraws it.
                            val index = adapter.items.indexOf(row)
                            adapter.items.removeAt(index)
                            adapter.items.add(index, row)
                            adapter.notifyDataSetChanged()
                        } else {
                            // This branch is the same as the one above except that it sets the
                            // flag to true.
                            val adapter = fragment.rendererAdapter
                            row.messageItem.isSelected = true
                            val index = adapter.items.indexOf(row)
                            adapter.items.removeAt(index)
                            adapter.items.add(index, row)
                            adapter.notifyDataSetChanged()
                        }
                        // Called after the flag changes, so the fragment receives the updated
                        // selection.
                        fragment.onSelectionChanged(fragment.rendererAdapter.selectedItems())
                    } else {
                        val presenter = fragment.presenter
                        val messageItem = row.messageItem
                        // A READ message whose preview is complete is shown straight from its
                        // preview text. Any other message goes to loadMessage instead.
                        if (messageItem.isPreviewComplete && messageItem.status == CustomerInboxMessageItemStatus.READ) {
                            messageItem.messageContent = messageItem.preview
                            presenter.view.showMessage(messageItem)
                        } else {
                            presenter.view.loadMessage(messageItem)
                        }
                    }
                    AppLogger.d("CardView Clicked")
                }
                7 -> {
                    val presenter = (target as RealityCheckFragment).presenter
                    val frequency = presenter.selectedFrequency
                    // With no frequency selected, the click does nothing.
                    if (frequency != null) {
                        // Save is disabled and any error shown is cleared before the update
                        // request starts. This happens synchronously, ahead of execute.
                        presenter.view?.setSaveEnabled(false)
                        presenter.view?.showError(ErrorKind.NONE)
                        // The request sends only the selected frequency's id.
                        presenter.updateFrequencyUseCase.execute(presenter.UpdateFrequencyObserver(), UpdateRealityCheckUseCase.Params(frequency.id))
                    }
                }
                8 -> (target as StakeAndObbeVikTableFragment.StakeAndObbeVikDialog).dismiss()
                4 -> {
                    // Opens the system settings page of this app
                    val context: Context = target as MessagingActivity
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // The data URI has the form package:<this app's package name>, which points
                    // the settings screen at this app.
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                }
            }
            0 -> {
                val fragment = target as ScorecastFilterDialogFragment
                // A TeamScore of -1 with empty names is posted on the bus before the dialog
                // closes.
                fragment.bus.post(TeamScore(-1, "", ""))
                fragment.dismiss()
            }
            else -> NetDepositFilterDialog().show((target as NetDepositFragment).childFragmentManager, "TAG_NET_DEPOSIT_FILTER_DIALOG")
        }
    }
}
