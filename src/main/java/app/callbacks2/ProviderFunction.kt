/*
 * Wraps one target object and a numeric kind into a no-argument function, so a single class can
 * stand for many different callbacks and factories. Each call casts target to the type its kind
 * expects, and a target of the wrong type throws ClassCastException. Some kinds only perform a
 * side effect and return Unit. Others build and return a dependency component, a factory or a
 * value.
 */
package app.callbacks2

import accountapi.AccountFeatureHolder
import accountdi.AccountComponentImpl
import bindings.ServiceBindingFactory
import com.evdavio.core.deeplinks.ui.DeepLinkDispatcherActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel3
import com.evdavio.feature.cashier.ui.views.fragments.GridCashierFragment
import com.evdavio.feature.referafriend.domain.data.repository.RafRepositoryImpl_Factory
import com.evdavio.signup.ui.views.SignUpActivity
import com.braintreepayments.api.t0_2
import com.google.android.gms.internal.measurement.Y1_2
import common.CoreModule
import common.DataModule
import components.SettingsComponentImpl
import events.triggerEvent
import factories.InteractorFactory
import factories.MapperFactory
import app.di.providers2.RepositoryFactory
import app.context.di.ServiceFactory
import factories.StorageModule
import feature.myaccount.ui.Action
import helpers.HelperFactory
import mapping.MapperBindingFactory
import modules.FeatureModule
import networking.NetworkModule
import offersapi.OffersFeatureHolder
import offersdi.OffersComponentImpl
import offersmodules.OffersModule
import paymentsapi.PaymentsFeatureHolder
import paymentsdi.PaymentsComponentHolder
import paymentsdi.PaymentsComponentImpl
import paymentsmodules.PaymentsDataModule
import paymentsmodules.PaymentsDomainModule
import persistence.PersistenceModule
import providers.ScopedProvider
import rafbindings.InteractorProvider
import rafdi.RafComponent
import rafdi.RafFeatureHolder
import rafui.RafViewModelFactory
import settingsapi.SettingsFeatureHolder
import app.signup.ui.SignupAction
import wrappers.MapperProvider
import wrappers.RepositoryProvider
import wrappers.ServiceProvider

/**
 * Runs one of several callbacks, selected by [kind], against [target].
 */
class ProviderFunction(val target: Any, val kind: Int) : Function0<Any?> {
    /**
     * The unchecked cast is the one to a function type with a parameter in kind 11, whose
     * parameter type cannot be checked at run time. Every branch must yield a value, so the
     * side-effect branches end with Unit explicitly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as CashierViewModel3).refresh()
            Unit
        }
        1 -> {
            // Builds a payments component from fresh data, domain and core modules plus the
            // holder's dependencies. It then pairs the component with a t0_2 client module in a
            // PaymentsComponentHolder, and every invocation creates new instances.
            val dependencies = (target as PaymentsFeatureHolder).dependencies
            val dataModule = PaymentsDataModule()
            val domainModule = PaymentsDomainModule()
            val coreModule = CoreModule(2)
            val componentImpl = PaymentsComponentImpl(dataModule, domainModule, coreModule, dependencies)
            val clientModule = t0_2(3)
            PaymentsComponentHolder(componentImpl, clientModule)
        }
        2 -> {
            val viewModel = (target as PinBlockFragment).viewModel
            triggerEvent(viewModel.closeEvent)
            Unit
        }
        3 -> {
            // Wires the Raf component by hand. The repository factory needs the service factory
            // wrapped by ScopedProvider.wrap together with an API provider. One session provider
            // feeds the service, interactor, mapper and helper factories.
            val dependencies = (target as RafFeatureHolder).dependencies
            val featureModule = FeatureModule(6)
            val dataModule = DataModule(8)
            val component = RafComponent()
            val configProvider = RafComponent.ConfigProvider(dependencies)
            val repositoryFactory = RafRepositoryImpl_Factory.create(
                ScopedProvider.wrap(ServiceFactory(dataModule, configProvider, 2)),
                RafComponent.ApiProvider(dependencies)
            )
            val repositoryBinding = RepositoryFactory(featureModule, repositoryFactory, 4)
            val repositoryProvider = RepositoryProvider(repositoryBinding, 3)
            val sessionProvider = RafComponent.SessionProvider(dependencies)
            val serviceBinding = ServiceBindingFactory(featureModule, sessionProvider, 2)
            val serviceProvider = ServiceProvider(serviceBinding, 3)
            val interactorFactory = InteractorFactory(featureModule, sessionProvider, 2)
            val interactorProvider = InteractorProvider(interactorFactory, 0)
            val mapperFactory = MapperFactory(featureModule, sessionProvider, 6)
            val mapperBinding = MapperBindingFactory(featureModule, mapperFactory, 3)
            val mapperProvider = MapperProvider(mapperBinding, 2)
            val helperFactory = HelperFactory(featureModule, sessionProvider, 2)
            // viewModelFactory is assigned before component is returned on the next line, so
            // callers receive it already filled in.
            component.viewModelFactory = RafViewModelFactory(
                repositoryProvider,
                serviceProvider,
                interactorProvider,
                mapperProvider,
                helperFactory
            )
            component
        }
        4 -> {
            // Builds an account component from new network and persistence modules, a Y1_2 module
            // and the holder's dependencies.
            val dependencies = (target as AccountFeatureHolder).dependencies
            val networkModule = NetworkModule(8)
            val measurementModule = Y1_2(4)
            val persistenceModule = PersistenceModule(6)
            AccountComponentImpl(networkModule, measurementModule, persistenceModule, dependencies)
        }
        // Returns a Boolean read from the fragment's resources by a fixed resource id. The
        // fragment must be attached to a context, since resources cannot be reached otherwise.
        5 -> {
            (target as GridCashierFragment).resources.getBoolean(2131034115)
        }
        // Runs target as a plain function, discards its result and returns Unit instead.
        6 -> {
            (target as Function0<*>).invoke()
            Unit
        }
        7 -> {
            (target as DeepLinkDispatcherActivity).viewModel.resolveDestination()
        }
        // Returns the activity's vmFactory itself without invoking it.
        8 -> {
            (target as CashierActivity).vmFactory
        }
        9 -> {
            val dependencies = (target as SettingsFeatureHolder).dependencies
            SettingsComponentImpl(dependencies)
        }
        10 -> {
            // The sign-up action is sent first. The intent is read before finish so the same
            // activity can be restarted with its original intent.
            val activity = target as SignUpActivity
            activity.viewModel.onIntent(SignupAction.SignUpAction)
            val intent = activity.intent
            activity.finish()
            activity.startActivity(intent)
            Unit
        }
        11 -> {
            (target as (Action) -> Unit)(Action.NavigationEvent)
            Unit
        }
        else -> {
            // Any kind outside 0 to 11, including negative values, lands here and builds an offers
            // component, so target must then be an OffersFeatureHolder.
            val dependencies = (target as OffersFeatureHolder).dependencies
            val storageModule = StorageModule()
            val offersModule = OffersModule(6)
            OffersComponentImpl(storageModule, offersModule, dependencies)
        }
    }
}
