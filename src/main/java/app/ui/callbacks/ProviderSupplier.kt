/*
 * A no-argument function whose behaviour is picked by the type code given at construction. Each
 * code casts target to one expected class. It then either returns a value held by the target,
 * builds a dependency-injection component from a holder's dependencies, or performs a UI side
 * effect and returns Unit. Callers must pair each code with its matching target type, because
 * every cast is unchecked and a mismatch throws ClassCastException only when invoke runs.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.di.providers2.CouponModule
import app.ui.state.PasswordAction
import cards.CardContainerView
import chat.IntercomChat
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.feature.account.domain.data.repository.OccupationSalaryRepository_Factory
import com.evdavio.feature.auth.ui.views.fragments.twofa.LoginFactorOneFragment
import com.evdavio.feature.cashier.ui.views.fragments.child.DepositFormFragment
import com.evdavio.feature.contactus.ui.presentation.fragments.ContactUsFragment
import com.evdavio.feature.search.ui.view.SearchActivity
import com.evdavio.rdl.PushGatewayComponent
import app.ui.color.ColorResolver as ColorCompat
import composite.CompositeProvider
import app.core.CoreModule
import coupons.CouponComponentHolder
import couponsdetail.CouponDetailsComponentImpl
import componentholder.FeatureComponentHolder
import featureimpl.FeatureComponentImpl
import moduleset.FeatureModule
import occupation.OccupationComponentHolder
import occupationimpl.OccupationComponent
import providers.SwitchingFactory
import providers.SwitchingProvider
import providersets.ChainedProvider
import providersets.LinkedProvider
import pushgateway.PushGatewayComponentHolder
import pushgateway.PushGatewayModule
import scoping.ScopedProvider

/**
 * Strategy Pattern implementation to handle suppliers
 */
class ProviderSupplier(val target: Any, val type: Int): () -> Any? {

    /**
     * Gets a result.
     *
     * @return a result
     */
    override fun invoke(): Any? {
        // Branches that use return exit directly; the rest yield their last expression, which is
        // Unit for the side-effect codes.
        return when(type){
            0 ->{
                return (target as DepositFormFragment).vmFactory
            }
            1 ->{
                (target as (PasswordAction) -> Unit).invoke(PasswordAction.ChangePassword)
                Unit
            }
            2 ->{
                val dependencies = (target as OccupationComponentHolder).dependencies
                val component = OccupationComponent()
                val factory = OccupationSalaryRepository_Factory.create(
                    OccupationComponent.DependenciesProvider(dependencies)
                )
                // The component is returned with repositoryProvider already set, so it is usable
                // at once; every call builds a new component and factory.
                component.repositoryProvider = SwitchingProvider(SwitchingFactory(factory, 3), 1)
                return component
            }
            3 ->{
                val fragment = target as ContactUsFragment
                fragment.featureFlag.let{ feature ->
                    if (feature.isEnabled("AD_10062_REPLACE_ZENDESK_WITH_INTERCOM"))
                        IntercomChat.showMessenger()
                    else{
                        fragment.customerChat.open(
                            fragment.requireContext(),
                            fragment.accountManager.currentAccount().customer.customerId()
                        )
                    }
                }
                Unit
            }
            4 ->{
                // Resolves a colour resource against the login fragment's context; like
                // requireContext in code 3, this needs the fragment to be attached.
                return ColorCompat.getColor(
                    (target as LoginFactorOneFragment).requireContext(),
                    2131107455
                )
            }
            5 ->{
                val variableObservable = (target as MutableState<Any?>)
                // The current value must be a non-null Boolean or the cast throws. For example,
                // false becomes true, and the write to the Compose state makes readers of it
                // recompose.
                variableObservable.value = !(variableObservable.value as Boolean)
                Unit
            }
            6 ->{
                // getDimensionPixelSize converts the dimension to whole pixels for the card
                // container's display density, rounding the result.
                return (target as CardContainerView).context.resources.getDimensionPixelSize(2131166673)
            }
            7 ->{
                val dependencies = (target as PushGatewayComponentHolder).dependencies
                // Each call creates a new PushGatewayComponent with fresh service and gateway
                // modules plus the holder's dependencies.
                return PushGatewayComponent(
                    PushGatewayServiceModule(),
                    PushGatewayModule(),
                    dependencies
                )
            }
            8 ->{
                return MainActivity.initNavigation(target as MainActivity)
            }
            9 ->{
                return (target as SearchActivity).viewModelFactory
            }
            10 ->{
                val dependencies = (target as FeatureComponentHolder).dependencies
                return FeatureComponentImpl(FeatureModule(14), dependencies)
            }
            11 ->{
                (target as () -> Unit).invoke()
                Unit
            }
            else ->{
                val dependencies = (target as CouponComponentHolder).dependencies
                val coreModule = CoreModule(13)
                val couponModule = CouponModule(19)
                val component = CouponDetailsComponentImpl()
                val dependenciesProvider = CouponDetailsComponentImpl.DependenciesProvider(dependencies)
                // Providers are built bottom-up because each wraps the previous one. The composite
                // of the core module and the dependencies feeds the chained coupon provider, which
                // feeds the presenter provider set on the component.
                val baseProvider = ScopedProvider.of(CompositeProvider(coreModule, dependenciesProvider, 7))
                val chainedProvider = ScopedProvider.of(ChainedProvider(couponModule, baseProvider, 6))
                component.presenterProvider = ScopedProvider.of(LinkedProvider(couponModule, chainedProvider, 8))
                return component
            }
        }
    }
}
