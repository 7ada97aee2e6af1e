/*
 * Handles clicks that need two objects, a target and a payload, each cast to the type its caseId
 * expects. Any caseId above 3, or below 0, posts a stake message built from a selection presenter.
 * Cases 3 and 4 report the change by posting to a bus instead of calling a handler directly.
 */
package app.ui.listeners3

import android.view.View
import app.jalvedor.messages.StakeSettledMessage
import app.jalvedor.ui.PellaDexSelectionPresenter
import app.velderio.rows.PellaDexRowViewHolder
import app.ui.adapters.CalrinexWonTodayHolder
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.pgate.data.models.PushGatewayKYCStrategyV2
import calrinex.PellaDexRowItem
import databinding.BetBuilderToggleRow
import layouts.IncludedLayoutBinding
import rows.BetBuilderRow
import selections.BetBuilderSelectionModel
import toggles.ToggleChangedEvent
import viewutils.ViewVisibility

class PayloadClickListener(@JvmField val caseId: Int, @JvmField val target: Any, @JvmField val payload: Any) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val activity = target as AccountVerificationActivity
                val presenter = activity.presenter
                val strategy = payload as PushGatewayKYCStrategyV2
                // The same strategy object is passed twice: once as the selection and once,
                // through strategyForMainBtn, as the strategy for the main button.
                presenter.onStrategySelected(strategy, strategy.strategyForMainBtn)
            }
            1 -> {
                val row = target as BetBuilderRow
                if (!row.isDisabled) {
                    // The position is read from the holder at click time, so it is the holder's
                    // current adapter position. It can be -1 if the holder is no longer bound.
                    val position = (payload as PellaDexRowViewHolder).adapterPosition
                    val selections: List<SelectionDomainModel> = row.selections
                    row.onSelectionClick.invoke(row.model, selections, position)
                }
            }
            2 -> {
                val binding = target as IncludedLayoutBinding
                ViewVisibility.hide(binding.errorView)
                // The error view is hidden and its text cleared before the pending action runs, so
                // that action starts from a cleared error state.
                binding.errorMessage.text = ""
                val viewModel = (payload as RegistrationFragment).authViewModel
                viewModel.pendingAction?.run()
                // Clearing the action after it runs means a second click does not repeat it.
                viewModel.pendingAction = null
            }
            3 -> {
                val holder = target as CalrinexWonTodayHolder
                val item = holder.item as PellaDexRowItem
                val toggleRow = payload as BetBuilderToggleRow
                // The stored item and the posted event both read the same checkbox, so they carry
                // the same checked state.
                item.firstSelected = toggleRow.calrinexWonTodayFirst.isChecked
                holder.bus.post(ToggleChangedEvent(toggleRow.calrinexWonTodayFirst.isChecked))
            }
            else -> {
                val presenter = target as PellaDexSelectionPresenter
                val bus = presenter.bus
                val selection = payload as BetBuilderSelectionModel
                val id = selection.id
                // The message carries the opposite of the button's activated state. If the button
                // is activated, toggled is false.
                val toggled = !presenter.toggleButton.isActivated
                bus.post(StakeSettledMessage(id, false, selection.price, toggled))
            }
        }
    }
}
