/*
 * Routes plain view clicks to one action on an untyped target, chosen by an integer code and cast
 * per branch. Most branches hand the click to a method, event bus or stream that the target
 * already owns. Two branches carry their own logic: the PellaDex reset and the player state
 * toggle. Any code without its own branch falls through to a list retry, so a wrong code or target
 * pairing fails on the cast.
 */
package app.pelladex.ui

import android.view.View
import com.evdavio.core.listmvp.fragment.BaseListMvpFragment
import com.evdavio.feature.account.ui.presentation.views.fragments.AccountBaseFragment
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCSuccessfulAddressUpdateFragment
import com.evdavio.feature.auth.ui.views.fragments.ResetPasswordFragment
import com.evdavio.feature.jalvedor.ui.fragments.PlacedBetsFragment
import com.evdavio.feature.jalvedor.ui.view.NumericKeyboardView
import com.evdavio.feature.cashier.ui.views.fragments.DepositBaseFragment
import com.evdavio.feature.contactus.ui.presentation.activities.ContactUsActivity
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment
import com.braintreepayments.api.c_2
import com.ixrerex.defaultui.view.UploadDocumentFragment
import contactpresenters.ContactUsClickBlock
import kotlinx.coroutines.launch
import mvp.presenterScope
import player.PlayerComponents
import playerstate.PlaybackState
import resetpassword.ResetPasswordClicked

class ViewActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val presenter = (target as PellaDexFragment).presenter
                // Clear every selection, then reload the currently selected market
                presenter.view?.showSelections(presenter.getSelectionItems().map { it.copy(isSelected = false, isTemplate = false) })
                // The market reload passes an empty list and false, together with the loaded
                // description and templates, so the market is rebuilt from the loaded data with
                // nothing carried over.
                presenter.loadMarket(presenter.selectedMarket,
                        presenter.pellaDexData.data.description,
                        presenter.pellaDexData.data.templates,
                        emptyList(),
                        false)
            }
            1 -> {
                target as ResetPasswordFragment

                target.bus.post(ResetPasswordClicked)
            }
            2 -> {
                target as ContactUsActivity
                with(target.presenter) {
                    // The click block runs in a coroutine scope obtained from the presenter, not
                    // from the activity.
                    presenterScope(this).launch(block = ContactUsClickBlock(this))
                }
            }
            3 -> {
                // This closes the placed-bets dialog like the close path in ActionClickListener,
                // but records no completion event.
                with(target as PlacedBetsFragment) {
                    listener?.onClose()
                    dismissAllowingStateLoss()
                }
            }
            4 -> {
                (target as StakeAndObbeVikFragment.ConfirmLimitsDialog).dismiss()
            }
            5 -> {
                (target as AccountBaseFragment).onToolbarClicked(view)
            }
            6 -> {
                (target as KYCSuccessfulAddressUpdateFragment).onDoneClicked(view)
            }
            7 -> {
                (target as DepositBaseFragment).onCloseClicked()
            }
            8 -> {
                (target as c_2).A()
            }
            9 -> {
                UploadDocumentFragment.P4(target as UploadDocumentFragment, view)
            }
            10 -> {
                (target as NumericKeyboardView).actions.onNext(NumericKeyboardView.KeyboardAction.CANCEL)
            }
            11 -> {

                target as PlayerComponents
                // In WAITING, a tap moves to FIXED only if the view is attached to a window;
                // otherwise the state stays WAITING. Any other state, FIXED included, moves to
                // FLOATING.
                when (target.getState()) {
                    PlaybackState.WAITING -> {
                        target.setState(
                                if (view.isAttachedToWindow)
                                    PlaybackState.FIXED
                                else
                                    PlaybackState.WAITING)
                    }
                    else ->
                        target.setState(PlaybackState.FLOATING)
                }

            }
            else -> {
                (target as BaseListMvpFragment<*, *>).listPresenter?.onRetryClicked()
            }
        }
    }
}
