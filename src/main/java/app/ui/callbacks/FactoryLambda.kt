/*
 * Builds or fetches one object on demand, with t choosing the branch and m holding its input, cast
 * to the type that branch needs. Branches 0 to 9 expect, in turn, inputs for an image loader, a
 * view model factory, a progress view, an API provider, a host-scoped view model, a service
 * module, a stake reset, a navigation, a bets adapter and a back-stack pop. Any other t assembles
 * a component from m's dependencies. The branches that only cause an effect return Unit, and a
 * wrong type in m throws ClassCastException at the cast.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import android.view.ViewGroup

import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.core.view.mobile.dialogs.SelectMobileNumberPrefixDialog
import com.evdavio.feature.auth.ui.views.fragments.ResetPasswordFragment
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.cashier.ui.views.fragments.child.CashierMethodListFragment
import com.evdavio.rdl.RDLSettingsRowFragment
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.g0_2

import java.util.Objects

import adapters.BetsListAdapter
import api.ApiServiceProvider
import app.auth.di.ComponentAssembler
import jalvedor.action.ValueProvider
import clock.ClockProvider
import componentcontext.ComponentContext
import componenthost.ComponentHost
import app.di.providers2.ColorAndInflateHelper
import app.di.providers2.LiveStreamModule
import holder.NetworkConfigHolder
import providers.ModuleProvider
import registry.ComponentRegistry
import services.ServiceHolder
import login.ui.ObreVoHost
import login.ui.ObreVoViewModel
import fg.PlacedBetViewHolder

public class FactoryLambda(@JvmField public val m: Any?, @JvmField public val t: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (t == 0) {
            return ImageLoader.Companion.newInstance(m as CashierMethodListFragment)
        }
        if (t == 1) {
            return (m as SelectMobileNumberPrefixDialog).viewModelFactory
        }
        if (t == 2) {
            // Null when the fragment has no view yet or no longer has one, or when no view with
            // that id exists in it.
            return (m as ResetPasswordFragment).view?.findViewById<ViewGroup>(R.id.progressBar)
        }
        if (t == 3) {
            val networkConfig = (m as NetworkConfigHolder).networkConfig
            // A null config throws NullPointerException here, before the provider is built.
            Objects.requireNonNull(networkConfig)
            return ApiServiceProvider(Y1_2(3), networkConfig)
        }
        if (t == 4) {
            val host = m as ObreVoHost
            val factory = host.viewModelFactory
            // Scoped to the host, so repeated calls for one host return the same
            // ObreVoViewModel.
            return ViewModelProvider(host, factory).get(ObreVoViewModel::class.java)
        }
        // t 5 skips every nested check and returns the service module at the end. t 8 falls past
        // the inner checks to the bets adapter. Any t outside 0 to 9 reaches the component
        // assembly.
        if (t != 5) {
            if (t == 6) {
                val fragment = m as MiniJalvedorFragment
                // Order matters: the input is reset first, the stake view's current stake is then
                // written back through setStake, and updateStakeState runs last so it reads what
                // both earlier calls left.
                fragment.resetStakeInput()
                val stakeView = fragment.binding.jalvedorContent.stakeView
                stakeView.setStake(stakeView.currentStake)
                fragment.updateStakeState()
                return Unit
            }
            if (t == 7) {
                val fragment = m as RDLSettingsRowFragment
                val navigator = fragment.ctaNavigator
                val card = SaferGamblingCard.DepositLimits
                // getString needs the fragment attached to a context; a detached fragment throws
                // IllegalStateException.
                val title = fragment.getString(R.string.deposit_limits)
                navigator.navigate(SaferGamblingCta.OpenCard(card, title, true))
                return Unit
            }
            if (t != 8) {
                if (t == 9) {
                    (m as NavController).popBackStack()
                    return Unit
                }
                // A fresh assembler and fresh collaborators are built on every call, with nothing
                // cached, and the host's dependencies must be a ComponentContext or the cast
                // throws.
                val host = m as ComponentHost
                val gmsModule = g0_2()
                // Given 14 here and 9 below, both providers fall to the else branch of
                // ValueProvider.getValue.
                val firstValueProvider = ValueProvider(14)
                val context = host.dependencies as ComponentContext
                val registry = ComponentRegistry()
                val liveStreamModule = LiveStreamModule(14)
                val moduleProvider = ModuleProvider(10)
                val secondValueProvider = ValueProvider(9)
                val colorAndInflateHelper = ColorAndInflateHelper(12)
                val clockProvider = ClockProvider(10)
                return ComponentAssembler(
                    liveStreamModule,
                    moduleProvider,
                    gmsModule,
                    registry,
                    firstValueProvider,
                    secondValueProvider,
                    colorAndInflateHelper,
                    clockProvider,
                    context
                )
            }
            val placedBetViewHolder = m as PlacedBetViewHolder
            val imageLoader = placedBetViewHolder.imageLoader
            val actions = placedBetViewHolder.actions
            return BetsListAdapter(
                imageLoader,
                actions.callbacks,
                actions.formatter
            )
        }
        return (m as ServiceHolder).serviceModule
    }
}
