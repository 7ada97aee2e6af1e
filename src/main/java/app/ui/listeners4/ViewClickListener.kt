/*
 * Dispatches clicks for account, auth, cashier and help screens. The kind fixed at construction
 * picks the branch and the type the target is cast to, and a mismatch throws ClassCastException
 * when the click arrives. Most branches forward to a single call on the target. The cashier branch
 * instead opens a new fragment in a container whose id arrives through the fragment's arguments.
 */
package app.ui.listeners4

import android.view.View

import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.feature.account.ui.presentation.views.fragments.AccountDetailsFragment
import com.evdavio.feature.auth.ui.views.authentication.AuthenticationTabs
import com.evdavio.feature.auth.ui.views.fragments.pin.BiometricsDialog
import com.evdavio.feature.auth.ui.views.fragments.twofa.LoginFactorOneFragment
import com.evdavio.feature.cashier.ui.views.fragments.CashierOptionsFragment
import com.evdavio.feature.cashier.ui.views.fragments.GridCashierFragment
import com.evdavio.feature.obrevo.ui.views.custom.NeedHelpContactUsView
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import com.evdavio.rdl.RDLSettingsViewModel
import com.urbanairship.messagecenter.MessageItemView

class ViewClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // A dialog fragment that has no dialog yet yields null, so the click is ignored.
            0 -> {
                (target as BiometricsDialog).dialog?.cancel()
            }
            1 -> {
                (target as LoginFactorOneFragment).authenticationViewModel.selectTab(AuthenticationTabs.Tab.SIGNUP)
            }
            2 -> {
                val needHelpContactUsView = target as NeedHelpContactUsView
                // The view only posts the contact-us message on the bus and does not open any
                // screen itself.
                needHelpContactUsView.bus.post(ContactUsCta.LaunchContactUs.ctaMessage())
            }
            3 -> {
                (target as TimeOutFragment).let {
                    // The confirmation dialog goes on the child fragment manager, with its class
                    // simple name as the tag.
                    it.childFragmentManager.let { fragmentManager ->
                        TimeOutFragment.ConfirmationDialog().show(
                            fragmentManager,
                            TimeOutFragment.ConfirmationDialog::class.java.simpleName
                        )
                    }
                }
            }
            4 -> {
                (target as RDLSettingsViewModel).resubmit()
            }
            5 -> {
                AccountDetailsFragment.onDetailsRowClicked(target as AccountDetailsFragment, view)
            }
            6 -> {
                val gridCashierFragment = target as GridCashierFragment
                // Without arguments nothing happens, and if ContainerID is absent, getInt returns
                // 0.
                gridCashierFragment.arguments?.let { bundle ->
                    val handle = bundle.getInt("ContainerID")
                    val backStackName = CashierOptionsFragment::class.simpleName
                    with(gridCashierFragment.parentFragmentManager.beginTransaction()) {
                        // add, not replace, leaves the grid fragment under the options fragment.
                        // The same name serves as tag and back-stack entry, so Back pops exactly
                        // this transaction.
                        add(handle, CashierOptionsFragment(), backStackName)
                        addToBackStack(backStackName)
                        commit()
                    }
                }
            }
            7 -> {
                (target as com.braintreepayments.api.c_2).getParentFragmentManager().m0()
            }
            else -> {
                (target as MessageItemView).let { messageItemView ->
                    messageItemView.h?.onClick(messageItemView)
                }
            }
        }
    }
}
