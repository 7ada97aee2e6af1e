/*
 * Packs many small deferred actions into one zero-argument function. Each instance holds a target
 * object and an integer type, and invoke switches on the type to cast the target and then either
 * build a component or injector, read a value, or run a side effect and return Unit. The integer
 * alone picks the action, so the target must have the type that case casts to, or invoke throws
 * ClassCastException. Nothing is cached here, and each call to invoke repeats its work.
 */
package app.di.factories

import app.adapters.AccountModule
import app.di.providers.ResourceFactory
import app.di.providers2.LiveStreamModule
import app.di.portal.ClientBuilder
import app.di.portal.ConfigBuilder
import app.di.portal.ObreVoModule
import app.providers2.ProviderRegistry
import app.search.di.SearchComponentImpl
import app.search.navigation.SearchNavigator
import upload.SearchDependencies
import app.di6.AppDependencyProvider
import app.di.providers.CasinoFactory
import app.di.providers.ServiceFactory
import app.di.factories2.CommonUtils
import app.di.factories2.ServiceFactory as ServiceFactory2
import velderio.definitions.FeatureDefinitions
import app.widgets.di.RacesWidgetComponentImpl
import app.views.CustomView
import obrevo.di.GamblingSupportComponentImpl
import obrevo.di.SelfExclusionInjector
import app.di.ContextHolderB
import app.di.ServiceBuilder
import app.di.ModuleProvider
import app.di.SearchCoreHolder
import search.factory.SearchModule
import app.support.util.MiscHelpers
import androidx.lifecycle.ViewModelProvider
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity
import com.evdavio.feature.inbox.ui.di.components.CustomerInboxComponent
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import app.ui.listeners3.DeferredActionRunnable

internal class LazyFactory(private val target: Any, private val type: Int) : Function0<Any?> {
    override operator fun invoke() =
        when (type) {
            0 -> CustomerInboxComponent.get((target as InboxHolder).dependencies)
            1 -> (target as ProviderRegistry).dependencies.let {
                SelfExclusionInjector(
                GamblingSupportComponentImpl(
                    ClientBuilder(), ConfigBuilder(), AccountModule(2), it),
                ObreVoModule()
            ) }
            // Reading the lazy holder's value creates the scroll view on first use. The runnable
            // is queued on the view's message queue, so it runs later on the UI thread rather than
            // inside this call, and the case returns Unit.
            2 -> run {
                (target as AccountVerificationActivity).scrollViewLazy.value.post(DeferredActionRunnable(target, 0))
                Unit
            }
            // The ViewModel is scoped to the hosting activity, not the fragment, so fragments of
            // that activity share one TimeOutViewModel. requireActivity throws if the fragment is
            // not attached.
            3 -> ViewModelProvider((target as TimeOutFragment.Success).requireActivity(), target.vmFactory)[TimeOutViewModel::class.java]
            // getDimension gives pixels as a float and toInt truncates, so 12.75 becomes 12.
            4 -> (target as CustomView).context.resources.getDimension(2131166669).toInt()
            5 -> {
                (target as C0.q0_2<Boolean>).setValue(true)
                Unit
            }
            6 -> {
                (target as app.animation.B4_2).c()
                Unit
            }
            7 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            8 -> SearchComponentImpl(SearchModule(), MiscHelpers(9), SearchDependencies(9), SearchNavigator(12), (target as SearchCoreHolder).dependencies)
            // A missing extra yields an empty string instead of null.
            9 -> (target as CasinoGameLaunchActivity).intent.getStringExtra("session_id") ?: ""
            10 -> ServiceBuilder().apply {
                // casinoFactory must be assigned first, because the next two providers are built
                // from it.
                casinoFactory = CasinoFactory(ServiceFactory2(CommonUtils(10), ServiceBuilder.ProviderHolder((target as ContextHolderB).dependencies), 3), 3)
                // SingleCheck asks the wrapped factory once and returns that first result on later
                // calls.
                serviceProvider = dagger.internal.SingleCheck.provider(ServiceFactory(casinoFactory, 4))
                appDependencyProvider = AppDependencyProvider(serviceProvider, dagger.internal.SingleCheck.provider(ResourceFactory(casinoFactory, 3)), 2)
            }
            else -> RacesWidgetComponentImpl(LiveStreamModule(0), ModuleProvider(13), (target as FeatureDefinitions).dependencies)
        }
}
