/*
 * Packs ten no-argument actions into one Function0 type, with kind picking the branch on each
 * invoke. Each branch casts target to the class it needs, so a mismatched target and kind throws
 * ClassCastException. Branches finish an activity, read an intent extra or a dimension, call a
 * stored lambda, fetch a ViewModel, or assemble a dependency object from bindings.
 */
package app.raf.intent

import androidx.lifecycle.ViewModelProvider
import app.context.di.ContextModule
import app.context.di.ServiceFactory
import app.context.di.ServiceSupplier
import app.di.providers4.ServiceBindings
import casino.CasinoSearchFragment2
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import com.evdavio.feature.syrevik.ui.presentation.SyreVikActivity
import com.evdavio.feature.obrevo.ui.activities.PortalActivity
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent
import com.evdavio.rdl.RDLSettingsRowFragment
import com.evdavio.rdl.RDLSettingsViewModel
import components.RecyclerListFragment
import contextbindings.ContextBindings
import app.di.factories2.MixedDependencyFactory
import app.di.factories2.PushyMeNotificationsFactory
import evtavio.di.EvtaVioComponent
import mybetsbindings.EvtaVioBindings
import network.NetworkModule
import app.di4.ProviderCache
import app.util.MiscUtils

/**
 * Shared no-argument callback; [kind] selects the action run against [target].
 */
class DispatchingThunk(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {

    /**
     * For kinds 3 and 8 the casts only check that target is a Function1 or Function0, because the
     * TimeOutEvent type argument is erased; a lambda expecting another argument type fails only
     * when called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Returns null when the activity has no intent or the intent lacks that extra.
        0 -> (target as PortalActivity).intent?.getStringExtra("p_s")
        1 -> {
            (target as SyreVikActivity).finish()
            Unit
        }
        2 -> RecyclerListFragment(MiscUtils(), (target as ServiceBindings).bindings)
        3 -> {
            (target as Function1<TimeOutEvent, *>).invoke(TimeOutEvent.Triggered)
            Unit
        }
        4 -> EvtaVioComponent(NetworkModule(4), (target as EvtaVioBindings).bindings)
        5 -> {
            // The module's contextProvider is set before it is read back for
            // PushyMeNotificationsFactory; the values returned by the three ProviderCache.cached
            // calls are not kept here, and only contextModule is returned.
            val bindings = (target as ContextBindings).bindings
            val serviceSupplier = ServiceSupplier(0)
            val contextModule = ContextModule()
            contextModule.contextProvider = ContextModule.ContextProvider(bindings)
            // One ServiceSupplier(0) instance is shared by the dependency factory, the
            // notifications factory and the ServiceFactory.
            val dependencyFactory = ProviderCache.cached(MixedDependencyFactory(serviceSupplier, 1))
            val contextProvider = contextModule.contextProvider
            ProviderCache.cached(PushyMeNotificationsFactory(1, dependencyFactory, serviceSupplier, contextProvider))
            val dependencyProvider = ContextModule.DependencyProvider(bindings)
            ProviderCache.cached(ServiceFactory(serviceSupplier, dependencyProvider, 0))
            contextModule
        }
        6 -> {
            val fragment = target as RDLSettingsRowFragment
            val factory = fragment.vmFactory
            // The ViewModel is scoped to the host activity, so any caller requesting
            // RDLSettingsViewModel from that activity gets the same instance; requireActivity
            // throws if the fragment is not attached.
            ViewModelProvider(fragment.requireActivity(), factory).get(RDLSettingsViewModel::class.java)
        }
        // Kind 7 and the else branch read one dimension resource from two different search
        // fragment classes, a different resource from the one in DispatchingAction0.
        7 -> (target as CasinoSearchFragment).resources.getDimensionPixelOffset(2131165439)
        8 -> {
            (target as Function0<*>).invoke()
            Unit
        }
        else -> (target as CasinoSearchFragment2).resources.getDimensionPixelOffset(2131165439)
    }
}
