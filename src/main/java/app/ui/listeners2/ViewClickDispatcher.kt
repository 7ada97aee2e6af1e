package app.ui.listeners2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cashier.QuickDepositModel
import app.casino.filters.CasinoFilterController
import app.competitions.ui.ActionThunk
import app.cta.CtaActionFactory
import app.inbox.rows.CustomerInboxRow
import app.ui.binding.TableFormBinding
import app.ui.helpers.setAllRowCheckBoxes
import com.evdavio.apiclient.data.models.account.LoginTryAnotherMethodRequestModel
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.account.ui.presentation.verification.TimeElapseLayout
import com.evdavio.feature.auth.ui.views.authentication.AuthenticationTabs
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.auth.ui.views.fragments.twofa.TryAnotherMethodFragment
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.cashier.ui.views.fragments.QuickDepositDialog
import com.evdavio.feature.casino.ui.views.dialogs.FilterDialogFragment
import com.evdavio.feature.inbox.ui.views.recyclerview.holders.CustomerInboxMessageViewHolder
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import com.evdavio.feature.velderio.ui.views.fragments.streaming.StreamingView
import com.ixrerex.defaultui.view.MethodSelectionFragment

class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as StreamingView).apply {
                started = true
                stopPlayback()
                updateControls()
            }
            1 -> (target as CustomerInboxMessageViewHolder).run {
                val data = item as CustomerInboxRow
                val actionResponse = data.message.actionResponse
                if (actionResponse != null) {
                    presenter.view?.onEvent(
                            CtaActionFactory.create(
                                    actionResponse,
                                    null,
                            )
                    )
                }
                My.a_2.a.d("Action Button Clicked")
            }
            2 -> (target as RegistrationFragment).run {
                authViewModel.selectTab(
                    AuthenticationTabs.Tab.LOGIN,
                    registrationViewModel.formId
                )
            }
            3 -> (target as TryAnotherMethodFragment).viewModel.let {
                it.loginRepository.requestAnotherMethod(
                    it.TryAnotherMethodCallback(),
                    LoginTryAnotherMethodRequestModel(
                        it.username!!,
                        it.sessionToken!!
                    )
                )
            }
            4 -> (target as FullJalvedorFragment).run {
                if (isAdded) {
                    val dialog = BVDialogFragment.createDialog(
                        BVDialogFragment.DialogData(
                            title = getString(2132083085),
                            message = getString(R.string.obbe_vik_saved_title),
                            positiveButtonText = getString(2132083086),
                        )
                    )

                    dialog.show(parentFragmentManager, "BONUS_INFO")
                }
            }
            5 -> (target as TableFormBinding).run {
                setAllRowCheckBoxes(snlLimitsRemovalTable, true)
            }
            6 -> (target as TimeElapseLayout).run {
                onClickListener?.onTryAgainClicked()
            }
            7 -> (target as androidx.media3.ui.c_2.i_2).`this$0$`.run {
                val player = f1
                if (player != null && player.r(29)) {
                    val parameters = f1.w()
                    app.input.N(parameters.a().b(3).d().a())
                    k.dismiss()
                }
            }
            8 -> (target as QuickDepositDialog).run {
                val listener = this.listener
                if (listener != null) {
                    val model = arguments?.getParcelable<QuickDepositModel>("qdModel")
                    if (model != null) {
                        dismiss()
                        listener.tryAgainButtonClicked(model)
                    }
                }
            }
            9 -> MethodSelectionFragment.O4(target as MethodSelectionFragment, view)

            10 -> (target as CasinoFilterController).run {
                if (filtersEnabled) {
                    val fragment = FilterDialogFragment.newInstance(filters)
                    fragment.listener = this
                    fragment.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "FilterDialog",
                    )
                    filterDialog = fragment
                }
            }

            11 -> (target as SplashActivity).run {
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.fromParts("package", packageName, null)
                    }
                startActivity(
                    intent
                )
            }

            12 -> (target as ActionThunk).invoke()
            else -> (target as Function0<*>).invoke()
        }
    }
}
