/*
 * Handles clicks for many unrelated screens through one View.OnClickListener, choosing the branch
 * by the integer action fixed at construction. Each branch casts target to the type that branch
 * expects. A target that does not match its action throws ClassCastException only when the click
 * happens, not when the listener is created. Most branches forward to a listener or presenter held
 * by that target instead of doing the work here.
 */
package app.ui.listeners2

import callbacks.SelfExclusionAction
import app.ui.binding.TableFormBinding
import errors.ErrorKind
import resetpassword.ResetPassword
import usecases.ErrorCallbackWrapper
import jalvedor.action.ValueProvider
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.feature.account.ui.presentation.verification.TimeElapseLayout
import com.evdavio.feature.account.ui.presentation.views.recyclerview.holders.BankingHistoryViewHolder
import com.evdavio.feature.auth.ui.activities.ResetPasswordActivity
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.auth.ui.views.fragments.twofa.TryAnotherMethodFragment
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.cashier.ui.views.fragments.QuickDepositDialog
import com.evdavio.feature.obrevo.ui.views.fragments.SelfExclusionFragment
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import com.evdavio.feature.velderio.ui.views.dialogs.horses.TimeformDataHorseDialogFragment
import com.evdavio.feature.velderio.ui.views.fragments.streaming.StreamingView
import com.ixrerex.defaultui.view.MethodSelectionFragment
import android.content.Intent
import android.view.View

/**
 * Action 0 through 10 each name one target type; any other value falls into the final branch,
 * which expects a TimeformDataHorseDialogFragment.
 */
class ClickDispatcher(val target : Any, val action : Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action){

            0 -> {
                val f = target as StreamingView

                // Nothing happens when the view has no listener; otherwise autoStart picks onRetry
                // over onStart.
                f.listener?.let {
                    if(f.autoStart) {
                        it.onRetry()
                    }
                    else {
                        it.onStart()
                    }
                }
            }
            1 -> {
                val f = target as RegistrationFragment
                val username = f.viewModel.username
                val intent =
                    Intent(f.activity?.applicationContext, ResetPasswordActivity::class.java)

                // The username is copied from the view model into an extra, and the section extra
                // is set to REGISTRATION.
                intent.putExtra("EXTRA_RESET_PASSWORD_USERNAME", username)
                intent.putExtra(
                    "EXTRA_RESET_PASSWORD_SECTION",
                    ResetPassword.ResetPasswordSection.REGISTRATION
                )

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                f.startActivity(intent)
                // Finishing the hosting activity after the launch takes it off the back stack, so
                // Back from the reset screen does not return to registration.
                f.activity?.finish()
            }
            2 -> {
                val f = target as TryAnotherMethodFragment

                f.presenter.actions.dispatch(ContactUsCta.LaunchContactUs.ctaMessage())
            }
            3 -> {
                val f = target as FullJalvedorFragment

                val activity = f.requireActivity()
                // The safe cast makes the click a no-op when the host activity does not implement
                // PayoutLimitsListener.
                val listener = activity as? FullJalvedorFragment.PayoutLimitsListener

                listener?.openPayoutLimits()
            }
            4 -> {
                val view = target as SelfExclusionFragment
                val presenter = view.presenter
                // Any earlier error shown by the view is cleared before the new request starts.
                presenter.view?.setErrorState(ErrorKind.NONE)
                // Success is routed to SelfExclusionAction built with code 2, and failure to
                // errorOnApplyingPeriod; execute gets null as its second argument.
                val callback = ErrorCallbackWrapper(
                    SelfExclusionAction(presenter, 2),
                    presenter::errorOnApplyingPeriod
                )
                presenter.applyPeriodUseCase.execute(callback, null)
            }
            5 -> {
                val b = target as TableFormBinding
                // Passing false unchecks every row check box in the removal table.
                ValueProvider.setAllRowCheckBoxes(b.snlLimitsRemovalTable,false)
            }
            6 -> {
                val f = target as TimeElapseLayout
                f.listener?.onClicked()
            }
            7 -> {
                val component = target as BankingHistoryViewHolder
                BankingHistoryViewHolder.onItemClick(component, v)
            }
            8 -> {
                val f = target as QuickDepositDialog
                // The dialog is dismissed first, then the listener, if any, is told about pending
                // withdrawals.
                f.dismiss()
                f.listener?.pendingWithdrawalsClicked()
            }

            9 -> {
                val f = target as MethodSelectionFragment
                MethodSelectionFragment.N4(f, v)
            }
            10 -> {
                val f = target as SplashActivity
                f.showOfflineState()
                // The offline state is shown before reload is requested.
                f.presenter.reload()
            }
            else -> {
                // This local v shadows the clicked View parameter.
                val v = target as TimeformDataHorseDialogFragment
                 v.presenter.retry()
            }

        }
    }
}
