/*
 * Picks one of ten branches by the integer actionToExecute and casts context to the type that
 * branch expects. A mismatched pair therefore fails with ClassCastException only when invoked.
 * Some branches run a side effect and return Unit: navigation, closing signup, or disposing a held
 * Disposable. Others build and return a new injector or component, a view model factory, or the
 * Boolean of a feature flag check. Any value outside 0 to 8, negatives included, falls to the last
 * branch.
 */
package ui.thunks

import actions.IndexedAction
import adapters.ModuleProvider
import bindings.BindingHost
import com.evdavio.core.deeplinks.ui.DeepLinkDispatcherActivity
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.casino.ui.views.fragments.FilterResultsFragment
import com.evdavio.feature.offers.ui.views.fragments.detail.OfferDetailsComposeFragment
import com.evdavio.feature.obrevo.ui.viewmodels.ProblemCheckListViewModel
import deeplinks.DeepLinkNavigator
import velderio.definitions.FeatureDefinitions
import obrevo.di.CancelWithdrawalInjector
import obrevo.di.GamblingSupportComponentImpl
import navigation.SearchNavigator
import app.di.portal.ClientBuilder
import app.di.portal.ConfigBuilder
import app.providers2.ProviderRegistry
import io.reactivex.disposables.Disposable
import services.BetslipServiceModule
import app.signup.ui.SignupAction
import tu.e
import widgets.WidgetsComponentImpl
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several actions on [context], chosen by [actionToExecute]. */
class ActionThunk(
    val context: Any?,
    val actionToExecute: Int
) : Function0<Any?> {

  override fun invoke(): Any? =
      when (actionToExecute) {
        0 -> {
          val warningFragment = context as OfferDetailsComposeFragment
          warningFragment.parentFragmentManager.m0()
          Unit
        }
        1 -> {
          val injector = context as ProviderRegistry
          val component = injector.component
          val clientBuilder = ClientBuilder()
          val configBuilder = ConfigBuilder()
          val action = IndexedAction(2)
          // Fresh builders and an IndexedAction(2) are made on every call, so two injectors built
          // here share only the registry's component.
          val componentImpl = GamblingSupportComponentImpl(clientBuilder, configBuilder, action, component)
          val navigator = SearchNavigator(1)
          CancelWithdrawalInjector(componentImpl, navigator)
        }
        2 -> {
          val fragment = context as RegistrationFragment
          val flags = fragment.featureFlag
          // The Boolean result of this flag check is the value the thunk returns.
          flags.isEnabled("AD_5434_WEB_LOGIN_AND_REGISTRATION")
        }
        3 -> {
          val events = ContactUsCta.LaunchContactUs()
          (context as ProblemCheckListViewModel).navigator.navigate(events)
          Unit
        }
        4 -> {
          // Only the function shape is checked at runtime, not the parameter type, so a lambda
          // expecting another type fails only when it is called.
          @Suppress("UNCHECKED_CAST")
          (context as (SignupAction) -> Unit).invoke(SignupAction.Close)
          Unit
        }
        5 -> {
          val activity = context as DeepLinkDispatcherActivity
          // Reading value forces the lazy navigator on first use, and the cast requires it to be a
          // DeepLinkNavigator.
          val navigator = activity.lazyNavigator.value as DeepLinkNavigator
          navigator.resolve()
        }
        6 -> {
          val module = context as BindingHost
          module.viewModelFactory
        }
        7 -> {
          val fragment = context as FilterResultsFragment
          fragment.viewModelFactory
        }
        8 -> {
          val injector = context as FeatureDefinitions
          val component = injector.component
          val provider = ModuleProvider(13)
          val module = BetslipServiceModule(1)
          // A new WidgetsComponentImpl is returned on each call; nothing is cached.
          WidgetsComponentImpl(module, provider, component)
        }
        else -> {
          @Suppress("UNCHECKED_CAST")
          val ref = context as AtomicReference<Disposable?>
          // getAndSet swaps atomically, so only the caller that receives the previous Disposable
          // disposes it, and a null previous value is skipped.
          val prev = ref.getAndSet(e.INSTANCE)
          prev?.dispose()
          Unit
        }
      }
}
