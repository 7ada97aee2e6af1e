/*
 * Handles four callbacks that each need two captured objects: the receiver and the argument are
 * cast per case alongside the invoked value. The cases drive a dialog's close control, write
 * fetched game categories to a local lobby store, apply a stake in the mini betslip, and cancel a
 * pending timeout before showing a loader. Any case other than 0 to 2 takes the timeout branch.
 */
package app.ui.callbacks2

import databinding.MiniBetslipBinding
import databinding.StakeSectionBinding
import com.evdavio.apiclient.data.models.casino.GameCategoriesModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.casino.domain.models.UpdateDataFromRemoteInput
import loader.LoaderTarget
import loading.LoadingMode
import sportslimits.SportsLimitsPresenter
import app.casino.lobby.UpdateLobbyCategoryUseCase
import com.evdavio.feature.obbevik.ui.databinding.FragmentObbeVikDialogBinding
import viewutils.ViewVisibility

/** Single-argument callback whose behaviour is chosen by [case]. */
class DialogCallbackDispatcher(
   @JvmField val case: Int,
   @JvmField val receiver: Any?,
   @JvmField val argument: Any?
) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      when (case) {
         0 -> {
            return setCloseEnabled(p1 as Boolean)
         }
         1 -> {
            return updateLobby(p1 as GameCategoriesModel)
         }
         2 -> {
            return applyStake(p1 as Double)
         }
         else -> {
            return onTimeout(p1 as Long)
         }
      }
   }

   /**
    * The close button's visibility and the dialog's cancelability follow the same flag, so the
    * dialog cannot be cancelled while the button is hidden. A null dialog skips only the
    * cancelable step.
    */
   private fun setCloseEnabled(enable: Boolean) {
      val closeButton = (receiver as FragmentObbeVikDialogBinding).llCloseButton
      ViewVisibility.setVisible(closeButton, enable, true)
      val dialog = (argument as ObbeVikDialogFragment).dialog
      if (dialog != null) {
         dialog.setCancelable(enable)
      }
   }

   private fun updateLobby(model: GameCategoriesModel) {
      val status = model.status
      // A missing or unsuccessful status throws before anything is written, so the repository only
      // receives successful responses.
      if (status == null || !status.isSuccess()) {
         throw BvApiException(model.status)
      }
      (receiver as UpdateLobbyCategoryUseCase)
         .localRepository
         .updateLobby(model, (argument as UpdateDataFromRemoteInput).lobbyType)
   }

   /**
    * The fragment is initialized before either binding is touched, and onStakeChanged runs last,
    * after both stake views hold their values.
    */
   private fun applyStake(stake: Double) {
      val fragment = receiver as MiniJalvedorFragment
      fragment.ensureInitialized()
      (argument as StakeSectionBinding).stakeText.setStake(stake)
      val stakeView = (fragment.binding as MiniBetslipBinding).stakeSection.stakeText
      stakeView.setStake(stakeView.currentStake)
      fragment.onStakeChanged()
   }

   /**
    * Disposes the presenter's pending timeout, if one is held, before showing the loader-with-text
    * mode on the argument.
    */
   private fun onTimeout(timeoutInMillis: Long) {
      val disposable = (receiver as SportsLimitsPresenter).timeoutDisposable
      if (disposable != null) {
         disposable.dispose()
      }

      SportsLimitsPresenter.showLoading(argument as LoaderTarget, LoadingMode.LOADER_WITH_TEXT)
   }
}
