/*
 * Like the action handler, this is a single-argument function object whose `caseId`, fixed at
 * construction, picks one of sixteen branches (0–15 plus a fallback). Each branch casts the stored
 * `target` and the argument to its own types. Most branches act on views, fragments or view models
 * and return `Unit`. Others return a value: a toggled favourite copy, a merged SOW content, a
 * mapped item, a tab selection or a string.
 */
package app.handlers

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.authbinding.FragmentSignUpBinding
import jalvedor.action.JalvedorAction
import app.betslipevents.ReuseJalveDorFragment
import app.betslipstate.JalvedorRefreshState
import app.cards.CreditCard
import screens.BindingHost
import app.ui.components.CasinoWidgetsPresenter
import logging.AppLogger
import app.profitandloss.ProfitAndLossState
import app.profitandloss.ProfitAndLossViewModel
import app.searchbinding.ItemCasinoSearchBinding
import authstate.RegistrationState
import authstate.RegistrationStep
import app.sowitems.SowItemsMerger
import app.videodialog.DialogHost
import viewutils.ViewVisibility
import widgets.Hideable
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.ui.views.fragments.ManagePaymentFragment
import com.evdavio.feature.cashier.ui.views.fragments.ManageUpdatePaymentFragment
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel
import com.evdavio.feature.sgquestionnaire.ui.PostQuestionnaireDialogFragment
import com.evdavio.feature.sow.ui.AdditionalItems
import com.evdavio.feature.sow.ui.ErrorMessageMapper
import com.evdavio.feature.sow.ui.SowBody.SowContent
import com.evdavio.feature.sow.ui.SowPageUiState
import com.evdavio.feature.sow.ui.SowParams
import io.reactivex.Notification

/**
 * A `caseId` above 15 runs the final branch, and a mismatched `target` or argument type throws
 * `ClassCastException`.
 */
class SwitchEventHandler(private val target: Any, private val caseId: Int) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? = when (caseId) {
  0 -> {
    val e = p as NetworkConnectionException
    AppLogger.logger.e(e)
    val target = target as AuthenticationViewModel
    // A network failure ends registration in the same SIGN_UP_ERROR step as an API error.
    target.registrationState.value = RegistrationState(RegistrationStep.SIGN_UP_ERROR)
    Unit
  }
  1 -> {
    p as StatusBaseModel
    with(target as SwitchFavouriteGameData) {
        // Returns a new object with the favourite flag inverted; the status model's contents are
        // not read.
        SwitchFavouriteGameData(gameId, !isFavourite)
    }
  }
  2 -> {
    // A null value leaves the web layout's visibility as it was.
    p as Boolean?
    with(target as RegistrationFragment) {
        p?.let { isLoading ->
            ViewVisibility.setVisible((binding as FragmentSignUpBinding).webLayout.root, isLoading, false)
        }
    }
    Unit
  }
  3 -> {
    p as Unit
    val target = target as PinBlockFragment
    target.requireActivity().finish()
    Unit
  }
  4 -> {
    p as DialogFragment
    val target = target as FullJalvedorFragment
    // The closed dialog itself is not used; only a reuse event is posted.
    target.eventBus().post(ReuseJalveDorFragment())
    Unit
  }
  5 -> {
    p as JalvedorAction
    with(target as JalvedorPresenter) {
        logger.log("placeBet")
    }
    Unit
  }
  6 -> {
    p as DialogFragment
    with(target as PostQuestionnaireDialogFragment
        ) {
            // `IS_ERROR` is true only when `data` is a `FormData` whose `isError` is true; null
            // data yields false. The result is set before dismissing.
            setFragmentResult(PostQuestionnaireDialogFragment.REQUEST_KEY, bundleOf("IS_ERROR" to ((data as PostQuestionnaireDialogFragment.FormData?)?.isError == true)))
            dismiss()
        }
    Unit
  }
  7 -> {
    p as CreditCard
    val target = target as ManagePaymentFragment
    with(target) {
        // The listener is registered before the update fragment is added, so a result it sends
        // under "UpdatePaymentMethod" reaches `resultListener`.
        parentFragmentManager.setFragmentResultListener("UpdatePaymentMethod", target, resultListener)
        val selectedCardFragment = ManageUpdatePaymentFragment().apply {
            arguments = bundleOf("CREDIT_CARD" to p)
        }
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        with(transaction) {
            // The fragment is added over the current one rather than replacing it, and the back
            // stack entry lets Back remove it.
            add(2131428064, selectedCardFragment, null)
            addToBackStack(null)
            commit()
        }
    }
    Unit
  }
  8 -> {
    p as Unit
    with(target as StakeAndObbeVikViewModel) {
        isVisible.value = false
        isChecked.value = true
    }
    Unit
  }
  9 -> {
    p as SowContent
    // Returns a copy whose additional items merge the existing ones with the params' items and
    // whose kind is switched to MAIN.
    p.copy(
  additionalItems = SowItemsMerger.merge(p.additionalItems, (target as SowParams).items),
  kind = SowPageUiState.MAIN
)
  }
  10 -> {
    p as Exception
    ((target as CasinoWidgetsPresenter).data as Hideable?)?.setHidden()
    Unit
  }
  11 -> {
    p as ErrorMessageMapper
    with(target as AdditionalItems.AdditionalItem) {
        p.mapItem(errorCode)
    }
  }
  12 -> {
    p as Boolean
    ((target as BindingHost<*>).binding as ItemCasinoSearchBinding).noResultsLayout.noResults.run {
        // True shows the no-results view and false removes it from layout with GONE.
        visibility = if (p) View.VISIBLE else View.GONE
    }
    Unit
  }
  13 -> {
    // Returns the current tab selection unchanged.
    p as Unit
    (target as ProfitAndLossState).tabSelection
  }
  14 -> {
    p as Notification<*>
    val target = target as ProfitAndLossViewModel
    // Any notification kind, including error and completion, hides the chart.
    target.isChartVisible.value = false
    Unit
  }
  15 -> {
    p as Boolean
    val target = target as DialogHost
    // True starts showing the player; false releases it only if a player exists.
    if (p) {
        target.showPlayer()
    } else {
        target.videoPlayer?.releasePlayer()
    }
    Unit
  }
  else -> {
    // The string argument is only cast. The provider is asked to refresh in the refreshing state,
    // and an empty string is returned.
    p as String
    (target as JalvedorDataProvider).refresh(JalvedorRefreshState.JALVEDOR_REFRESHING)
    ""
  }
}
}
