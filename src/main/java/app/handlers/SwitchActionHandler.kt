/*
 * Binds one behaviour out of a fixed set of UI and view-model reactions to a single-argument
 * function object, chosen by `caseId` when the object is built. Each call casts both the stored
 * `target` and the argument to the types that case expects, so a wrong pairing fails with a
 * `ClassCastException` at call time. Most branches change state or views and return `Unit`. Cases
 * 4, 5, 7 and the fallback return a value instead: a route, a mapper result, an unsubscribed
 * Observable, or a filter.
 */
package app.handlers

import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.l_2
import app.adapters.FunctionAdapter
import authbinding.PinBlockBinding
import app.authbinding.FragmentSignUpBinding
import app.casinolaunch.LobbyCategoryRoute
import app.casinosearch.BindingHost
import app.casinosearch.ChipCheckedListener
import app.casinowidgets.CasinoWidgetsPresenter
import app.errormapping.ErrorLambdas
import app.homemapping.HomeLambdas
import logging.AppLogger
import app.profitandloss.NetDepositState
import app.registration.ErrorMessageFunction
import app.registration.SignupWebViewClient
import app.rxerrors.ErrorFunctionAdapter
import app.rxmapping.RxFunctionAdapter
import app.searchbinding.ItemCasinoSearchBinding
import app.searchmodels.ChipItem
import authstate.RegistrationState
import authstate.RegistrationStep
import app.translations.TranslationLambdas
import viewutils.ViewVisibility
import app.webclient.WebViewClientWrapper
import app.webview.WebViewChromeClient
import com.evdavio.apiclient.data.models.widget.WidgetModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.home.HomeResult
import com.evdavio.feature.sow.ui.AdditionalItems
import com.evdavio.feature.sow.ui.ErrorMessageMapper
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.material.chip.Chip

/**
 * `target` and `caseId` never change after construction, so one instance always runs the same
 * branch. Any `caseId` outside 0–8 lands in the final branch.
 */
class SwitchActionHandler(private val target: Any, private val caseId: Int) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? = when (caseId) {
  0 -> {
    val e = p as BvApiException
    // After logging, the error is turned into the same SIGN_UP_ERROR step that case 1 renders as
    // an error message.
    AppLogger.logger.e(e)
    val target = target as AuthenticationViewModel
    target.registrationState.value = RegistrationState(RegistrationStep.SIGN_UP_ERROR)
    Unit
  }
  1 -> {
    val it = p as RegistrationState
    val target = target as RegistrationFragment
    when (it.step) {
      RegistrationStep.AUTHENTICATION_LINK_CREATED -> target.showLoading()
      RegistrationStep.LOAD_WEBSITE_URL -> {
        target.hideLoading()
        val binding = target.binding as FragmentSignUpBinding
        // JavaScript and multiple windows are enabled and both clients are attached before the URL
        // is handed on in the last line of this block.
        binding.webLayout.webView.apply {
                settings.javaScriptEnabled = true
                settings.setSupportMultipleWindows(true)
                this.webViewClient = WebViewClientWrapper(SignupWebViewClient(target))
                webChromeClient = WebViewChromeClient(
                    context,
                    binding.scrollView,
                    onUriLoaded = target.authViewModel::analyzeNewUriLoaded,
                    onErrorMessageFetch = ErrorMessageFunction(target)
                )
                g0_2.g(this, it.url)
            }
      }
      RegistrationStep.SIGN_UP_SUCCESS -> {
        target.hideLoading()
        val userDetails = it.accountDetails
        // When `accountDetails` is null, nothing is copied and no navigation happens; only the
        // loading indicator is hidden.
        if (userDetails != null) {
            with(target.accountModel) {
                firstName = userDetails.firstName
                lastName = userDetails.lastName
                email = userDetails.email
                countryId = ""
                countryISO = userDetails.countryIso
                authenticationId = userDetails.authenticationId
                forgeryStateId = userDetails.forgeryStateId
                birthDate = userDetails.birthDate
                // The account is marked as having reached position 1, and then navigation goes to
                // step 0.
                maxPositionReached = 1
            }

            target.navigateToStep(0)
        }
      }
      RegistrationStep.SIGN_UP_ERROR -> {
        target.hideLoading()
        target.showErrorMessage(target.getString(2132085098))
      }
    }
    Unit
  }
  2 -> {
    p as String
    with(target as PinBlockFragment) {
        (binding as PinBlockBinding).pinProgressGroup.run {
            // Each progress child is activated when its index is below the PIN length. For
            // example, a 3-character PIN with 4 children activates the first three and leaves the
            // fourth inactive. The clear button shows only when at least one character is entered.
            children.forEachIndexed { i, view ->
                view.isActivated = i < p.length

            }
        }
        (binding as PinBlockBinding).clearButton.isVisible = p.length > 0
    }
    Unit
  }
  3 -> {
    p as l_2
    with(target as FullJalvedorFragment) {
        // Selections are cleared before the jalvedor closes.
        jalvedorViewModel().selectionsManager.clear()
        closeJalvedor()
    }
    Unit
  }
  4 -> {
    p as String
    // Both non-greedy patterns need a trailing slash after the second segment. For
    // `/lobbycategory/slots/new/` the first pattern's group is `slots` and the second's is `new`.
    // The route object is the value this case returns.
    with(target as CasinoUrlHelper) {
        // category and subcategory path segments of a lobby URL
        LobbyCategoryRoute(view, CasinoUrlHelper.extractValue(p, "/lobbycategory/(.*?)/.*?/"), CasinoUrlHelper.extractValue(p, "/lobbycategory/.*?/(.*?)/"), "")
    }
  }
  5 -> {
    p as ErrorMessageMapper
    with(target as AdditionalItems.AdditionalItem.AdditionalInfoFields) {
        // Returns whatever the mapper produces for these info fields.
        p.mapInfoFields(this)
    }
  }
  6 -> {
    p as List<WidgetModel>
    with(target as CasinoWidgetsPresenter) {
        // The widget list is copied into state before `refresh()` runs, so the refresh sees the
        // new list.
        state = state.copy(widgets = p)
        refresh()
    }
    Unit
  }
  7 -> {
    p as HomeEvents
    with(target as CasinoHomeViewModel) {
        // Builds and returns a cold Observable without subscribing to it. Translations are mapped,
        // converted to an Observable, mapped again and cast to `HomeResult`. Errors are replaced
        // by a result instead of terminating the stream. Both subscription and observation use the
        // io scheduler.
        useCases.repository.getTranslations()
  .map(RxFunctionAdapter(TranslationLambdas(2), 3))
  .toObservable()
  .map(FunctionAdapter(HomeLambdas(7), 13))
  .cast(HomeResult::class.java)
  .onErrorReturn(ErrorFunctionAdapter(ErrorLambdas(3), 9))
  .subscribeOn(schedulers.io())
  .observeOn(schedulers.io())
    }
  }
  8 -> {
    p as List<ChipItem>
    with(target as BindingHost) {
        (binding as ItemCasinoSearchBinding).chipGroup.clearCheck()
        (binding as ItemCasinoSearchBinding).chipGroup.removeAllViews()

        // An empty list also clears the results adapter and hides the chip row; a non-empty list
        // makes the row visible.
        if (p.isEmpty()) {
            resultsAdapter.results.clear()
            resultsAdapter.notifyDataSetChanged()
            ViewVisibility.hide((binding as ItemCasinoSearchBinding).chips)
        } else ViewVisibility.show((binding as ItemCasinoSearchBinding).chips)

        // The new list is stored before any chip is built, so the listeners' indices refer to it.
        items = p

        // The group was cleared above, so only the first chip added finds no checked id and gets
        // checked. Each chip gets a fresh view id and a listener carrying its list index.
        p.forEachIndexed { index, chip ->
            val label = chip.label
            (layoutInflater.inflate(2131624850, (binding as ItemCasinoSearchBinding).chipGroup, false) as Chip).run {
                id = View.generateViewId()
                text = label
                setOnCheckedChangeListener(ChipCheckedListener(this@with, index))
                (binding as ItemCasinoSearchBinding).chipGroup.addView(this)
                if ((binding as ItemCasinoSearchBinding).chipGroup.checkedChipId == View.NO_ID) {
                    (binding as ItemCasinoSearchBinding).chipGroup.check(id)
                }
            }
        }
    }
  }
  else -> {
    p as Int
    with(target as NetDepositState) {
        // Falls back to `filter.value` when `filters` has no value or the index is out of range.
        // For example, with 2 filters and `p = 5`, the current filter is returned.
        filters.value?.getOrNull(p) ?: filter.value
    }
  }
}
}
