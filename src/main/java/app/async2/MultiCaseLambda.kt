/*
 * Dispatches on a fixed id to one of twelve branches (ids 0 to 10, plus any other id), casting the
 * captured receiver and the single argument to the types each branch expects. The branches cover
 * repository loading for a use case, navigation item creation, dependency-injection registration,
 * view updates in several fragments, cashier web-view events, and converting a stake-limits
 * response into a display model. If an id is paired with the wrong receiver, the cast throws
 * ClassCastException.
 */
package app.async2

import android.app.Application
import android.content.Context
import android.view.View
import cashier.CashierAction
import app.callbacks2.CashierContentState
import app.callbacks2.CashierEvent
import com.evdavio.apiclient.data.models.account.obbevik.StakeObbeVikResponse
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.bettingapp.BvApplicationBase
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.cashier.ui.views.fragments.WebViewFragment
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.rdl.RDLSettingsRowFragment
import java.util.Currency
import sgportalbinding.StakeAndObbeVikBinding
import listeners.LauncherListener
import loading.LoadingViewModel
import app.navigation3.NavigationItemFactory
import org.koin.core.module.Module
import org.koin.dsl.bind
import viewutils.RadioGroupListenerHelper
import registration.RegistrationPresenter
import searchbinding.SearchResultsBinding
import searchresults.SearchResultsFragment
import stakelimits.ContentLabels
import stakelimits.StakeObbeVikInteractor
import stakelimits.StakeObbeVikModel
import urls.CashierUrls

public class MultiCaseLambda(public val receiver: Any, public val id: Int) : (Any?) -> Any? {
  override public fun invoke(p1: Any?): Any? {
    val b1 = receiver
    when(id) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val useCase = b1 as RepositoryUseCase<*, Any?, *, *, *>
        // This is the repository step of RepositoryUseCase.execute: the mapped input goes straight
        // to the subclass's loadFromRepository, and the returned Single feeds the flatMap.
        return useCase.loadFromRepository(p1)
      }
      1 -> {
        val item = p1 as NavigationItem
        // The item is always built under the fixed "SPORTS" key.
        return (b1 as NavigationItemFactory).createItem("SPORTS", item)
      }
      2 -> {
        val module = p1 as Module
        val base = b1 as BvApplicationBase
        // Registers the application instance as a single Application binding that also answers
        // requests for Context.
        module.single<Application> { base } bind Context::class
        return Unit
      }
      3 -> {
        val list = p1 as List<*>
        val categories = ((b1 as StakeAndObbeVikFragment).binding as StakeAndObbeVikBinding).snlLimitsCategories
        RadioGroupListenerHelper.populate(categories, 2131624338, list, null)
        return Unit
      }
      4 -> {
        val cancelable = p1 as Boolean?
        val dialog = (b1 as RDLSettingsRowFragment.SettingsDialogFragment).dialog
        // If no dialog is shown, the flag is dropped; if a dialog exists and the argument is null,
        // the !! throws NullPointerException.
        if (dialog != null) {
          dialog.setCancelable(cancelable!!)
        }
        return Unit
      }
      5 -> {
        val position = p1 as Int
        // Calls MainActivity's static onPositionSelected with the activity passed explicitly and
        // returns whatever it returns.
        return MainActivity.onPositionSelected(b1 as MainActivity, position)
      }
      6 -> {
        val event = p1 as CashierEvent
        val presenter = (b1 as WebViewFragment).presenter()
        // Only ActionReceived and Reset are handled; any other event falls through and returns
        // Unit.
        if (event is CashierEvent.ActionReceived) {
          val action = event.action
          val config = presenter.contentState.value.config
          // Actions that arrive before a config exists are ignored, including OpenUrl, even though
          // only the other two actions read the config's base URL.
          if (config != null) {
            when (action) {
              is CashierAction.OpenUrl -> presenter.openUrl(action.url)
              is CashierAction.AppendToUrl -> presenter.openUrl(CashierUrls.appendValue(config.baseUrl, action.value))
              is CashierAction.StartTask -> {
                val request = CashierUrls.taskRequest(config.baseUrl)
                val task = presenter.taskClient.start(request)
                val view = presenter.view as WebViewFragment
                // The completion of the started task is reported to the fragment's payment
                // launcher through the listener.
                task.addOnCompleteListener(LauncherListener(view.paymentLauncher, 6))
              }
            }
          }
        } else if (event is CashierEvent.Reset) {
          val state = presenter.mutableContentState
          // Atomically replace the current state with a fresh default one
          do {
            val current = state.value
          } while (!state.compareAndSet(current, CashierContentState()))
          // After the reset, the start page is reloaded so the web view matches the fresh default
          // state.
          presenter.openPage(presenter.startUrl)
        }
        return Unit
      }
      7 -> {
        val list = p1 as List<*>
        (b1 as CasinoHomeFragment).submitItems(list)
        return Unit
      }
      8 -> {
        val visible = p1 as Boolean
        val trySearchingText = ((b1 as SearchResultsFragment).binding as SearchResultsBinding).trySearchingText
        // GONE rather than INVISIBLE, so the hidden text gives up its layout space.
        trySearchingText.visibility = if (visible) View.VISIBLE else View.GONE
        return Unit
      }
      9 -> {
        val viewModel = b1 as LoadingViewModel
        // Both flags are set together, so the screen shows loading without a leftover error.
        viewModel.isLoading.value = true
        viewModel.hasError.value = false
        return Unit
      }
      10 -> {
        val content = p1 as StakeObbeVikResponse.Content
        val types = content.types
        val interactor = b1 as StakeObbeVikInteractor
        // Each response type becomes a LimitType. Missing min or max limits become 0.0, missing
        // error texts become empty strings, a null defaultPeriod counts as false, and absent
        // currentLimits give an empty list. For example, a period with maxLimit null yields a
        // Period whose max is 0.0.
        val list = types.map { type ->
          StakeObbeVikModel.LimitType(
            type.description,
            type.id,
            type.title,
            type.configuration.noLimitActive,
            type.showRemovalButton,
            type.periods.map { period ->
              StakeObbeVikModel.Period(
                period.description,
                period.id,
                period.amountRequired,
                period.minLimit ?: 0.0,
                period.maxLimit ?: 0.0,
                period.amountMinError ?: "",
                period.amountMaxError ?: "",
                period.editorHint,
                period.editorHintSmall,
                period.defaultPeriod == true
              )
            },
            type.currentLimits?.map { limit ->
              StakeObbeVikModel.Limit(
                limit.periodId,
                limit.amount,
                limit.remaining,
                limit.pending,
                limit.pendingOverride,
                limit.description
              )
            } ?: emptyList()
          )
        }
        // Labels are passed by position, so the order of these keys must match the parameter order
        // of the Labels constructor.
        val labels = StakeObbeVikModel.Labels(
          ContentLabels.label(content, "confirmation_modal.should_proceed"),
          ContentLabels.label(content, "confirmation_modal.true"),
          ContentLabels.label(content, "confirmation_modal.false"),
          ContentLabels.label(content, "confirmation_modal.remove.no_limit_notice"),
          ContentLabels.label(content, "form.fields.period.label"),
          ContentLabels.label(content, "form.fields.amount.label"),
          ContentLabels.label(content, "form.choose_values"),
          ContentLabels.label(content, "form.submit"),
          ContentLabels.label(content, "current_limits_table.title"),
          ContentLabels.label(content, "current_limits_table.th.current"),
          ContentLabels.label(content, "current_limits_table.th.amount"),
          ContentLabels.label(content, "current_limits_table.th.remaining"),
          ContentLabels.label(content, "current_limits_table.th.pending"),
          ContentLabels.label(content, "current_limits_table.no_limit_active"),
          ContentLabels.label(content, "remove_confirmation_modal.select_limits"),
          ContentLabels.label(content, "remove_limit"),
          ContentLabels.label(content, "remove_confirmation_modal.select_all"),
          ContentLabels.label(content, "remove_confirmation_modal.clear_all"),
          ContentLabels.label(content, "success_submit_modal.title"),
          ContentLabels.label(content, "long_description"),
          ContentLabels.label(content, "set_to")
        )
        val accountManager = interactor.accountManager
        val currencyCode = accountManager.currentSession().account.currencyCode
        // The code is read again through a second currentSession() call; Currency.getInstance
        // throws IllegalArgumentException if the code is not a supported ISO 4217 currency code.
        val symbol = Currency.getInstance(accountManager.currentSession().account.currencyCode).symbol
        return StakeObbeVikModel.LimitsData(list, labels, currencyCode, symbol)
      }
      else -> {
        // Any id outside 0 to 10 lands here, and it needs a String argument and a
        // RegistrationPresenter receiver.
        val hash = p1 as String
        (b1 as RegistrationPresenter).hash = hash
        // Returns the same hash it just stored on the presenter.
        return hash
      }
    }
  }
}
