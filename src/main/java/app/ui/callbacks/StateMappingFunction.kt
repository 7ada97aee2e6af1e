/*
 * A one-argument function whose type code selects the logic. Each code casts target and the
 * argument t to expected types, then updates UI, view-model state or presenter output. Most codes
 * return Unit. Code 2 passes t through after checking it, code 5 returns a modified state copy,
 * code 6 returns the fragment handler's result, and the default code returns the profit-and-loss
 * result. A wrong target or argument type fails with ClassCastException.
 */
package app.ui.callbacks

import androidx.fragment.app.DialogFragment
import app.async2.RepositoryUseCase
import app.profitandloss.ProfitAndLossViewModel
import app.signup.ui.SignupAction
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCCurrentAddressFragment
import com.evdavio.feature.jalvedor.domain.data.models.MiniJalvedorState
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.ui.views.fragments.child.CashierWebFormFragment
import com.evdavio.feature.mytransactions.ui.presentation.fragments.ProfitAndLossFragment
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.feature.obbevik.ui.databinding.FragmentObbeVikDialogBinding
import sgportalbinding.StakeAndObbeVikBinding
import viewutils.RadioGroupListenerHelper

/**
 * Strategy Pattern implementation to handle functions with different logic
 */
class StateMappingFunction(val target: Any, val type: Int): (Any?) -> Any? {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    override fun invoke(t: Any?): Any? {
        return when(type){
            0 ->{
                // Only true re-posts the pending form request so its observers run again; false,
                // or a missing request, does nothing.
                if (t as Boolean) {
                    val viewModel = (target as CashierWebFormFragment).getFormViewModel()
                    val liveData = viewModel.formRequest
                    if (liveData.value != null) {
                        liveData.postValue(liveData.value!!)
                    }
                }
                Unit
            }
            1 ->{
                val radioGroup = (target as FragmentObbeVikDialogBinding).llContent.llTypes
                RadioGroupListenerHelper.select(radioGroup, t as Int, false)
                Unit
            }
            2 ->{
                val statusVerifier = (target as RepositoryUseCase<*, *, *, *, *>).statusVerifier
                // Only StatusBaseModel values go to the status verifier; any value, null included,
                // is returned as is.
                if (t is StatusBaseModel) {
                    statusVerifier.verify(t.status)
                }
                t
            }
            3 ->{
                val dialog = t as DialogFragment
                val vm = (target as MiniJalvedorFragment).getMiniJalvedorViewModel()
                // Collapses the mini panel through its controller before dismissing the dialog
                // passed in t.
                vm.panelController.collapse(100)
                dialog.dismiss()
                Unit
            }
            4 ->{
                val fragment = target as StakeAndObbeVikFragment
                val radioGroup = (fragment.binding as StakeAndObbeVikBinding).limitsContent.snlLimitsPeriods
                // t must be a list of strings; each entry becomes an option in the limits-period
                // radio group, built from a layout resource.
                RadioGroupListenerHelper.populate(radioGroup, 2131624341, t as List<String>, null)
                Unit
            }
            5 ->{
                val state = t as MiniJalvedorState
                // Returns a copy with couponIds recomputed by the presenter from the same state;
                // the incoming state object keeps its old values.
                state.copy(
                    couponIds = (target as JalvedorPresenter).buildCouponIds(state)
                )
            }
            6 ->{
                KYCCurrentAddressFragment.onAddressModeChanged(target as KYCCurrentAddressFragment, t as Boolean)
            }
            7 ->{
                // Wraps the entered text in a ValueEntered action and dispatches it to the handler
                // held as target.
                val event = SignupAction.ValueEntered(t as String)
                (target as (SignupAction) -> Unit).invoke(event)
                Unit
            }
            8 ->{
                val period = t as Int
                val vm = (target as ProfitAndLossFragment).viewModel
                // Pushes the chosen period into the view model's period subject, so its
                // subscribers react to the new value.
                vm.profitAndLossState.periodSubject.onNext(period)
                Unit
            }
            else ->{
                // Expects a Pair of a Number and a String. The number goes through toLong, so an
                // Int 7 and a Long 7 both arrive as 7L.
                val request = t as Pair<*, *>
                return (target as ProfitAndLossViewModel).getProfitAndLoss(
                    (request.first as Number).toLong(),
                    request.second as String
                )
            }
        }
    }

}
