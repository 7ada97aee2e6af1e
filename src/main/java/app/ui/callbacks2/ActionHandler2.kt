/*
 * Routes a one-argument callback to one of twelve behaviours, chosen by the caseId fixed at
 * construction. Each branch casts receiver and p1 to the types it expects, so a mismatched value
 * fails with ClassCastException at the cast. An instance is built once with its receiver and case
 * number and is then invoked like any function. Several branches return Unit, while others return
 * whatever the delegated call or constructor produces.
 */
package app.ui.callbacks2

import screen.ScreenBinding
import registration.form.ButtonHolder
import io.reactivex.disposables.Disposable
import androidx.compose.runtime.MutableState as q0_2
import android.content.Intent
import com.evdavio.core.api.NetworkRepository
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.account.domain.data.models.AccountAddress
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCUpdateAddressFragment
import com.evdavio.feature.auth.ui.activities.ResetPasswordActivity
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.usecases.GetMultiplicationFactorUseCase
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.RequestCallbackViewModel
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.onValueChanged
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import com.evdavio.feature.sow.ui.SowEvent.SowMessage
import app.registration.WebViewFragment2
import casinolaunch.CasinoGameView

class ActionHandler2(
    val receiver: Any?,
    val caseId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (caseId) {
            0 -> {
                p1 as String
                // An empty string is skipped, so the title keeps its current text rather than
                // being blanked.
                if (p1.length > 0) (receiver as ScreenBinding).contentBinding.titleView.setText(p1)
                Unit
            }
            1 -> {
                p1 as Unit
                receiver as WebViewFragment2
                // activity is null when the fragment is detached, and then no reset screen starts
                // and nothing finishes.
                receiver.activity?.apply {
                    val intent = Intent(this, ResetPasswordActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    receiver.startActivity(intent)
                    // The current activity is finished only after the reset screen is launched, so
                    // going back does not return to it.
                    finish()
                }
                Unit
            }
            2 -> {
                p1 as Disposable
                (receiver as ButtonHolder).getButton().isEnabled = false
            }
            3 -> {
                p1 as Unit
                (receiver as TimeOutFragment).let {
                    // The dialog is shown through the child fragment manager, so it belongs to
                    // this fragment, and the dialog class's simple name serves as its tag.
                    TimeOutFragment.SuccessDialog().show(it.childFragmentManager, TimeOutFragment.SuccessDialog::class.java.simpleName)
                }
            }
            4 -> {
                p1 as String
                CasinoGameView((receiver as CasinoUrlHelper).view)
            }
            5 -> {
                NetworkRepository.sessionExpired(receiver as NetworkRepository, p1 as StatusBaseModel)
            }
            6 -> {
                KYCUpdateAddressFragment.gotAddressDetails(receiver as KYCUpdateAddressFragment, p1 as AccountAddress)
            }
            7 -> {
                onValueChanged(receiver as RequestCallbackViewModel, p1 as String)
            }
            8 -> {
                p1 as String
                (receiver as (Any?) -> Any?).invoke(SowMessage(p1))
                Unit
            }
            9 -> {
                p1 as Intent
                (receiver as CashierActivity).viewModel.handleDeepLink(p1.getStringExtra("deepLinkUrl"))
                Unit
            }
            10 -> {
                p1 as String
                (receiver as q0_2<String>).value = p1
            }
            else -> {
                (receiver as JalvedorDataProvider).run {
                    p1 as String
                    // The request takes copies of the current selections and combinations values,
                    // so later changes to those maps do not alter a request already sent, and a
                    // new ProviderUpdateListener receives the result.
                    getMultiplicationFactor.execute(
                        ProviderUpdateListener(),
                        GetMultiplicationFactorUseCase.MultiplicationFactorRequest(
                            ArrayList(selections.values),
                            ArrayList(combinations.values)
                        )
                    )
                }
                Unit
            }
        }
}
