/*
 * Sends a click to one target, chosen by the kind code fixed at construction. Each branch casts
 * target to the type its code expects, so a mismatched pair throws ClassCastException on click.
 * Codes outside 0 to 8 open the net deposit FAQ dialog in the fragment's child manager.
 */
package app.ui.listeners2

import android.view.View
import app.netdeposit.NetDepositFaqDialog
import rowmodels.ToggleRow
import app.velderio.rows.ToggleRowViewHolder
import com.evdavio.apiclient.data.models.account.LoginTryAnotherMethodRequestModel
import com.evdavio.feature.auth.ui.views.authentication.AuthenticationTabs
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.auth.ui.views.fragments.twofa.TryAnotherMethodFragment
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.cashier.ui.views.fragments.QuickDepositDialog
import com.evdavio.feature.mytransactions.ui.presentation.fragments.NetDepositFragment
import com.evdavio.feature.velderio.ui.views.fragments.streaming.StreamingView
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import registration.form.AddressFormPresenter

class ViewClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as StreamingView).run {
                started = false
                // Playback starts only when the stream is ready. It goes through the listener when
                // an external player is used, and starts internally otherwise.
                if (isStreamReady) {
                    if (usesExternalPlayer) {
                        playbackListener?.onPlayClicked()
                    } else {
                        startPlayback()
                    }
                }
                // This runs even when the stream isn't ready, so the overlay still picks up the
                // cleared started flag.
                updateOverlay()
            }
            1 -> (target as ToggleRowViewHolder).run {
                val row = item as ToggleRow
                // adapterPosition is -1 for a detached holder, and that value is passed on
                // unchanged.
                row.onToggle(adapterPosition)
            }
            2 -> (target as RegistrationFragment).run {
                authViewModel.selectTab(AuthenticationTabs.Tab.LOGIN, null)
            }
            // A null username or sessionToken throws NullPointerException before any request is
            // made.
            3 -> (target as TryAnotherMethodFragment).viewModel.let {
                it.loginRepository.requestAnotherMethod(
                    it.TryAnotherMethodCallback(),
                    LoginTryAnotherMethodRequestModel(
                        it.username!!,
                        it.sessionToken!!
                    )
                )
            }
            // Nothing is shown when the presenter has no view attached.
            4 -> (target as FullJalvedorFragment).presenter.let { presenter ->
                presenter.view?.showBetDetails(
                    presenter.stakeMapper.map(presenter.bets),
                    presenter.configProvider.getConfig().jalvedor.providerWarnings,
                )
            }
            5 -> (target as AddressFormPresenter).setManualEntry(false)
            6 -> (target as androidx.media3.ui.c_2.f_2).run {
                // This is -1 when unbound, which falls through to the dismiss branch.
                val position = getBindingAdapterPosition()
                val o = `this$0`
                val anchor = o.z
                when (position) {
                    0 -> {
                        o.e(o.g, anchor)
                    }
                    1 -> {
                        o.e(o.i, anchor)
                    }
                    else -> o.k.dismiss()
                }
            }
            8 -> {
                IntercomArticleSearchActivity.d0(target as IntercomActivityArticleSearchBinding, view)
            }
            7 -> (target as QuickDepositDialog).run {
                onDepositClick()
            }

            else -> NetDepositFaqDialog().show(
                (target as NetDepositFragment).childFragmentManager,
                "TAG_NET_DEPOSIT_FAQ_DIALOG"
            )
        }
    }
}
