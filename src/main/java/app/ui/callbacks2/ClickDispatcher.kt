/*
 * Routes each click to one of many handlers, picked by [idx] and applied to [target]. The handlers
 * cover dismissing dialogs, toggling selections, PIN entry, dispatching events on event buses, tab
 * and guide navigation, and delegating to static click helpers. The PIN branch keeps its state in
 * LiveData fields of the view model, so the order of set and post calls decides what observers
 * see. Every other branch is stateless and reads only what the target holds at click time.
 */
package app.ui.callbacks2

import android.view.View
import android.widget.TextView
import app.actions.ActionEvent
import app.pelladex.SelectionToggleViewHolder
import app.betbuilderitems.ToggleSelectionItem
import app.betslipevents.AddToJalvedorEvent
import app.consent.ConsentEvent
import app.navpanel.ProductNavigationItem
import app.optin.OptInBanner
import app.panel.PanelAction
import app.priceitup.PriceItUpHolder
import app.registration.RegistrationHost
import app.sections.ConsentType
import app.utils.LiveEvents
import com.evdavio.commons.presentation.views.custom.HowDoesItWorkView
import com.evdavio.core.navigation.model.CashierCta
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.feature.account.ui.presentation.views.custom.KYCCardLayout
import com.evdavio.feature.account.ui.presentation.views.fragments.EvtaVioSportsPlaceholderFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.cashier.ui.views.fragments.CashierGuideFragment
import com.evdavio.feature.inplayeventinfo.ui.views.dialogs.CommentsFullListDialogFragment
import com.evdavio.feature.inplayeventinfo.ui.views.fragments.BaseEventInfoFragment
import com.evdavio.feature.dratetra.ui.view.BreachedStakeObbeVikDialogFragment
import com.evdavio.navigationpanel.recyclerview.ProductNavigationItemViewHolder
import com.ixrerex.defaultui.view.NfcScanFragment
import kotlin.Pair
import zendesk.support.request.RequestActivity

/** Several click listeners in one class; [idx] selects which one runs on [target]. */
class `ClickDispatcher`(@JvmField val target: Any?, @JvmField val idx: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any idx outside 0 to 15, negatives included, reaches the else branch.
        when (idx) {
            0 -> (target as ComposeWidgets).dismiss()
            1 -> {
                (target as SelectionToggleViewHolder).let {
                    val item = it.item as ToggleSelectionItem
                    // A checked toggle picks index 1 and an unchecked one picks index 0, so
                    // selections needs two entries whenever the toggle can be checked.
                    item.selectedSelection = (it.item as ToggleSelectionItem).selections[
                        if (it.binding.toggle.isChecked) 1
                        else 0
                    ]
                    // The toggle is updated before onToggled runs, so listeners see the new
                    // selection and toggle state.
                    it.updateToggle(it.binding.toggle.isChecked)
                    (it.item as ToggleSelectionItem).onToggled.invoke()
                }
            }

            2 -> (target as RegistrationHost).requestDataFromServer()
            // The view's text is taken as the key, so each PIN button adds its label.
            3 -> (target as PinSetupFragment).pinSetupVM.let { vm ->
                val pinKey = (view as TextView).text.toString()
                val isConfirmStep = vm.isConfirmStep
                val confirming = isConfirmStep.value == true
                // The first four digits go to the pin, the next four to its confirmation.
                val pinLiveData = if (confirming) vm.confirmPin else vm.pin
                val current = pinLiveData.value ?: ""
                // Once the active value holds four characters, further keys are ignored.
                if (current.length < 4) {
                    val entered = current + pinKey
                    // The value is set at once, so the length check below sees the new text in the
                    // same click.
                    pinLiveData.value = entered
                    if (entered.length == 4) {
                        if (!confirming) {
                            // Example: "123" plus "4" gives "1234", which is stored as firstPin,
                            // and the confirm step turns on.
                            vm.firstPin = entered
                            isConfirmStep.postValue(true)
                        } else if (vm.firstPin == entered) {
                            vm.repository.savePin(entered)
                            val userId = vm.analyticsHelper.currentSession().user.id
                            vm.savedStateHandle.putString("USER_ID_FOR_PIN_SETUP", userId)
                            // A matching confirmation emits a different event in the change-PIN
                            // flow than in first-time creation.
                            if (vm.isChangePinFlow) LiveEvents.emit(vm.onPinSetupSuccess) else LiveEvents.emit(vm.onPinCreated)
                        } else {
                            // On a mismatch, both entries and the stored first PIN are cleared and
                            // entry returns to the first step. postValue applies these updates on
                            // the main thread afterwards, not at once.
                            vm.firstPin = null
                            isConfirmStep.postValue(false)
                            vm.confirmPin.postValue("")
                            vm.pin.postValue("")
                        }
                    }
                }
            }

            4 -> (target as OptInBanner).handler.eventBus.dispatch(ConsentEvent(ConsentType.OPTIN_SMS))
            5 -> (target as ProductNavigationItemViewHolder).let {
                // CLOSE is always dispatched first, and the item's own action follows only when it
                // is non-null.
                it.eventBus.dispatch(ActionEvent(PanelAction.Navigation.CLOSE))
                val action = (it.item as ProductNavigationItem).action
                if (action != null) it.eventBus.dispatch(ActionEvent(action))
            }

            6 -> (target as CommentsFullListDialogFragment).dismiss()
            7 -> (target as BaseEventInfoFragment).let {
                // Stores the tab before moving the pager, so the fragment's selectedTab matches
                // page index 2.
                it.selectedTab = 2
                it.viewPager().setCurrentItem(it.selectedTab)
            }

            8 -> (target as BreachedStakeObbeVikDialogFragment).viewModel.let { vm ->
                vm.limitBreach.value?.portalPath?.split("/")?.lastOrNull()?.let { section ->
                    vm.navigator.dispatch(SaferGamblingCta.ObreVo(section))
                    vm.closeEvent.postValue(Unit)
                }
            }

            9 -> HowDoesItWorkView.forwardClick(target as ActionHandler, view)
            10 -> KYCCardLayout.onCardClick(target as View.OnClickListener, view)
            11 -> EvtaVioSportsPlaceholderFragment.onPlaceholderClick(target as EvtaVioSportsPlaceholderFragment, view)
            12 -> (target as CashierGuideFragment).viewModel().let { vm ->
                val first = vm.guides.value?.first
                // openGuide is set only when both the first guide and a selected guide are
                // present.
                if (first != null) {
                    vm.selectedGuide.value?.let { selected ->
                        vm.openGuide.value = Pair(first, selected.id)
                    }
                }
            }

            13 -> NfcScanFragment.P4(target as NfcScanFragment, view)
            // The target function receives a navigation event to the settled-bets account section,
            // with no second argument.
            14 -> (target as (Any) -> Unit).invoke(
                ActionEvent(CashierCta.NavigateToAccountSection("ACCOUNTHISTORYSETTLEDBETS", null))
            )
            15 -> (target as PriceItUpHolder).let {
                // Nothing is dispatched for an unavailable outcome. The source label tells manual
                // picks from automated ones.
                if (!it.outcome.isOutcomeNotAvailable()) it.eventBus.dispatch(
                    AddToJalvedorEvent(
                        it.outcome,
                        it.price,
                        if (it.isManual) "PriceItUp" else "PriceItUpAutomated",
                        it.source,
                    ),
                )
            }

            else -> RequestActivity.b0(target as RequestActivity, view)
        }
    }
}
